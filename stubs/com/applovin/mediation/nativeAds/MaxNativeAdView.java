/*
 * Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView of the AppLovin MAX SDK (not on
 * Maven Central): the click handler that hands a click on the ad's view to the native ad.
 * The SDK's own handling is not part of this build, so the handler does nothing.
 */
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {

    public static void b(MaxNativeAd nativeAd, View view) {
    }
}
