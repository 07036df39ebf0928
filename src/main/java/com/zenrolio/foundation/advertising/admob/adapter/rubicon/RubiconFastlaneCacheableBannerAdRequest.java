/*
 * Packages a fast-lane banner prefetch as an ICacheableBannerAdRequest. create builds a new
 * FastlaneBannerAdLoaderWrapper and RubiconFastlaneBannerAdListenerAdapter around one
 * RFMAdRequest. start prefetches through the wrapper into that adapter. Listeners given to
 * addListener are attached to the adapter, which delivers the results. destroy and
 * handleReceivedAd do nothing here, so outcomes reach callers only through the adapter and any bid
 * it registers.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneCacheableBannerAdRequest
        implements
        ICacheableBannerAdRequest {

    public final FastlaneBannerAdLoaderWrapper adLoaderWrapper;
    public final RubiconFastlaneBannerAdListenerAdapter adListenerAdapter;

    public RubiconFastlaneCacheableBannerAdRequest(FastlaneBannerAdLoaderWrapper adLoaderWrapper, RubiconFastlaneBannerAdListenerAdapter adListenerAdapter) {
        this.adLoaderWrapper = adLoaderWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    /**
     * bidLifespanSeconds goes to the adapter and becomes the lifespan of any bid it registers with
     * the coordinator.
     */
    public static ICacheableBannerAdRequest create(Activity activity, IAdExecutionContext adExecutionContext, BannerBidCoordinator bidCoordinator, RFMAdRequest rfmAdRequest, double bidLifespanSeconds) {

        // Building the wrapper replaces the shared banner RFMFastLane when activity is a different
        // object from the last one used.
        FastlaneBannerAdLoaderWrapper adLoaderWrapper = new FastlaneBannerAdLoaderWrapper(activity, rfmAdRequest);
        RubiconFastlaneBannerAdListenerAdapter adListenerAdapter = new RubiconFastlaneBannerAdListenerAdapter(adExecutionContext, bidCoordinator, rfmAdRequest, bidLifespanSeconds);

        RubiconFastlaneCacheableBannerAdRequest cacheable = new RubiconFastlaneCacheableBannerAdRequest(adLoaderWrapper, adListenerAdapter);
        return cacheable;
    }

    @Override
    public void addListener(IBannerAdUnitListener listener) {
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
    public void handleReceivedAd(ICachedBannerAdRequestListener bannerListener) {
    }

    @Override
    public void start() {
        // Each call marks this request as the current banner request and issues a new prefetch
        // through the shared lane.
        adLoaderWrapper.loadAd(adListenerAdapter);
    }
}
