/*
 * Stand-in for the Unity Ads SDK's UnityAds (com.unity3d.ads.UnityAds), which no registry here serves:
 * only its show-error type, which ShowErrorTask hands on. No Unity ad shows in this build.
 */
package com.unity3d.ads;

public class UnityAds {

    /** Why a show failed; it has no values here. */
    public enum UnityAdsShowError {
    }
}
