package com.syrodex.sdk;

/** Events of a full-screen (interstitial) ad, in addition to those of any ad view. */
public interface RFMInterstitialAdViewListener extends RFMAdViewListener {
    void onInterstitialAdWillDismiss(RFMAdView adView);

    /**
     * Sent after the manager has reset its views and dropped its listener.
     */
    void onInterstitialAdDismissed(RFMAdView adView);
}
