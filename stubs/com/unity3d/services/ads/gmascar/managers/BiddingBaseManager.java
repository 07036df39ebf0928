/*
 * Stand-in for the Unity Ads SDK (com.unity3d.services.ads.gmascar.managers.BiddingBaseManager), which no registry here serves: the bidding token manager; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {

    public static void c(BiddingBaseManager target) {
    }
}
