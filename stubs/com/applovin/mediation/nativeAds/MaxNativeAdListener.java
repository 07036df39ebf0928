/*
 * Stand-in for the AppLovin MAX SDK's MaxNativeAdListener (com.applovin.mediation.nativeAds.MaxNativeAdListener), which no registry here serves:
 * the native ad listener that NativeAdNotifier's calls are made to; it has no members here.
 */
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAdListener {
}
