/*
 * Stand-in for the Unity Ads SDK (com.unity3d.services.banners.BannerView), which no registry here serves: a banner view; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.unity3d.services.banners;

public class BannerView {

    public static void a(BannerView target) {
    }
}
