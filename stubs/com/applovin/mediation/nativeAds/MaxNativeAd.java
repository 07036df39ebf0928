/*
 * Stand-in for com.applovin.mediation.nativeAds.MaxNativeAd of the AppLovin MAX SDK (not on Maven
 * Central): a loaded native ad; no member of it is called here.
 */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
