/*
 * Stand-in for the AppLovin SDK (com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer), which no registry here serves: the native ad placer; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {

    public static void c(MaxAdPlacer target) {
    }
}
