/*
 * Stand-in for the Unity Ads SDK internals (com.unity3d.services.ads.operation.show.ShowOperationState), which no registry here serves: a class of the SDK
 * whose steps ShowErrorTask names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void c(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {
    }
}
