/*
 * Packages a fast-lane interstitial prefetch as an ICacheableInterstitialAdRequest. create builds
 * a new FastlaneInterstitialAdLoaderWrapper and RubiconFastlaneInterstitialAdListenerAdapter
 * around one RFMAdRequest, tied to an InterstitialBidCoordinator. start prefetches through the
 * wrapper into that adapter, and listeners from addListener are attached to the adapter. destroy,
 * handleReceivedAd and handleShowAd do nothing, so results reach callers only through the adapter.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneCacheableInterstitialAdRequest
        implements
        ICacheableInterstitialAdRequest {

    public final FastlaneInterstitialAdLoaderWrapper adLoaderWrapper;
    public final RubiconFastlaneInterstitialAdListenerAdapter adListenerAdapter;

    public RubiconFastlaneCacheableInterstitialAdRequest(FastlaneInterstitialAdLoaderWrapper adLoaderWrapper, RubiconFastlaneInterstitialAdListenerAdapter adListenerAdapter) {
        this.adLoaderWrapper = adLoaderWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    /**
     * Unlike the banner version, this takes an InterstitialBidCoordinator and uses the
     * interstitial fast lane, which is kept separately from the banner lane.
     */
    public static ICacheableInterstitialAdRequest create(Activity activity, IAdExecutionContext adExecutionContext, InterstitialBidCoordinator bidCoordinator, RFMAdRequest rfmAdRequest, double bidLifespanSeconds) {
        // Building the wrapper replaces the shared interstitial RFMFastLane when activity is a
        // different object from the last one used.
        FastlaneInterstitialAdLoaderWrapper adLoaderWrapper = new FastlaneInterstitialAdLoaderWrapper(activity, rfmAdRequest);
        // bidLifespanSeconds is handed to the adapter unchanged.
        RubiconFastlaneInterstitialAdListenerAdapter adListenerAdapter = new RubiconFastlaneInterstitialAdListenerAdapter(adExecutionContext, bidCoordinator, rfmAdRequest, bidLifespanSeconds);
        RubiconFastlaneCacheableInterstitialAdRequest cacheable = new RubiconFastlaneCacheableInterstitialAdRequest(adLoaderWrapper, adListenerAdapter);
        return cacheable;
    }

    @Override
    public void addListener(IInterstitialAdUnitListener listener) {
        // The adapter, not this object, receives the prefetch callbacks, so listeners must be
        // attached there.
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getSearchModifier() {
        // Delegates to the wrapper, which reads the modifier from RubiconAdWrapperBase for the
        // same request.
        return adLoaderWrapper.getSearchModifier();
    }

    @Override
    public void handleReceivedAd(ICachedInterstitialAdRequestListener interstitialListener) {
    }

    @Override
    public void handleShowAd() {
        // nothing to handle on show ad.
    }

    @Override
    public void start() {
        // Each call marks this request as the current interstitial request on
        // RubiconInterstitialAdWrapper and issues a new prefetch.
        adLoaderWrapper.loadAd(adListenerAdapter);
    }
}
