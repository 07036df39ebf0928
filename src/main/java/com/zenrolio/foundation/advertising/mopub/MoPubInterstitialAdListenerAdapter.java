/*
 * Translates MoPub interstitial callbacks into the base class's generic interstitial events.
 * Clicked, dismissed, failed, loaded and shown map one-to-one, and an error code becomes a message
 * through MoPubAdWrapper.formatFailureMessage. Constructing the adapter registers it as the
 * wrapper's external listener, so the wrapper's dispatcher reaches it without further wiring.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements MoPubInterstitial.InterstitialAdListener {
    public static final Log log = LogFactory.createLog("MoPubInterstitialAdListenerAdapter");

    public MoPubInterstitialAdListenerAdapter(MoPubInterstitialAdWrapper adWrapper) {
        adWrapper.setListener(this);
    }

    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        onAdClicked();
    }

    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        onAdDismissed();
    }

    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        onAdFailure(MoPubAdWrapper.formatFailureMessage(errorCode));
    }

    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        onReceivedAd();
    }

    public void onInterstitialShown(MoPubInterstitial interstitial) {
        onAdShown();
    }
}
