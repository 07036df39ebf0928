/*
 * Wraps one interstitial RFMAdRequest for prefetching through an RFMFastLane that every instance
 * shares. This lane is separate from the banner one and is rebuilt only when a different Activity
 * is passed in. loadAd marks the request as current on RubiconInterstitialAdWrapper, then
 * prefetches into the given listener.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.rubicon.RubiconAdWrapperBase;
import com.zenrolio.foundation.advertising.rubicon.RubiconInterstitialAdWrapper;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;

public class FastlaneInterstitialAdLoaderWrapper {

    /**
     * Shared by all interstitial wrappers and kept until a wrapper is built with another Activity.
     */
    public static RFMFastLane rfmFastLane;
    public static Activity initializedActivity;
    public final RFMAdRequest rfmAdRequest;

    public FastlaneInterstitialAdLoaderWrapper(Activity activity, RFMAdRequest rfmAdRequest) {
        RubiconAdWrapperBase.ensureInitialized();
        this.rfmAdRequest = rfmAdRequest;

        // Activities are compared by reference, so any new Activity swaps the lane for every
        // existing interstitial wrapper.
        if (activity != initializedActivity) {
            rfmFastLane = new RFMFastLane(activity);
            initializedActivity = activity;
        }
    }

    public void destroy() {
    }

    public String getSearchModifier() {
        return RubiconAdWrapperBase.getSearchModifier(rfmAdRequest);
    }

    public void loadAd(RubiconFastlaneInterstitialAdListenerAdapter adListenerAdapter) {
        RubiconInterstitialAdWrapper.setCurrentFastlaneAdRequest(rfmAdRequest);
        rfmFastLane.preFetchAd(rfmAdRequest, adListenerAdapter);
    }
}
