/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.l2), which no registry here serves: a class of the SDK
 * whose steps AdDisplayRunnable, RewardListenerTask, BidTokenRunnable and AdViewEventRunnable (the SDK's listener calls, made safely) names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class l2 {
    public static void e(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {
    }

    public static void N(com.applovin.sdk.AppLovinAdDisplayListener listener, com.applovin.sdk.AppLovinAd ad) {
    }

    public static void O(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map params) {
    }

    public static void F(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map params) {
    }

    public static void z(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map params) {
    }

    public static void o(com.applovin.sdk.AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void I(com.applovin.sdk.AppLovinBidTokenCollectionListener listener, String token) {
    }

    public static void x(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView) {
    }

    public static void p(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView) {
    }

    public static void K(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView) {
    }

    // Named by AdCallbackRunnable, MaxAdRunnable and NativeAdNotifier.
    public static void h(boolean safe, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void M(boolean safe, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void C(boolean safe, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void g(boolean safe, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void E(boolean safe, com.applovin.mediation.MaxAdViewAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void t(boolean safe, com.applovin.mediation.MaxAdViewAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void q(boolean safe, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void L(boolean safe, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }
}
