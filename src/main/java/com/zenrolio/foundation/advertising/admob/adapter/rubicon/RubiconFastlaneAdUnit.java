/*
 * Fits a fast-lane banner bid prefetch into the AdUnitBase contract. Each unit holds a plain empty
 * View, a FastlaneBannerAdLoaderWrapper for one RFMAdRequest, and a
 * RubiconFastlaneBannerAdListenerAdapter. internalRequestAd passes that adapter to the wrapper's
 * loadAd. The adapter then registers any bid with the BannerBidCoordinator and reports back as a
 * failure, so the unit never renders a creative itself.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneAdUnit extends AdUnitBase {

    public static final Log log = LogFactory.createLog("RubiconFastlaneAdUnit");

    public final FastlaneBannerAdLoaderWrapper adLoaderWrapper;
    public final RubiconFastlaneBannerAdListenerAdapter listener;

    public RubiconFastlaneAdUnit(
            View nativeAdView,
            FastlaneBannerAdLoaderWrapper adLoaderWrapper,
            RubiconFastlaneBannerAdListenerAdapter listener) {

        super(nativeAdView, listener, log);
        this.adLoaderWrapper = adLoaderWrapper;
        this.listener = listener;
    }

    public static RubiconFastlaneAdUnit create(
            Activity activity,
            IAdExecutionContext adExecutionContext,
            BannerBidCoordinator bidCoordinator,
            RFMAdRequest rfmAdRequest) {

        // The view only fills the slot AdUnitBase needs; nothing is drawn into it here.
        View nativeAdView = new View(activity);

        FastlaneBannerAdLoaderWrapper adLoaderWrapper = new FastlaneBannerAdLoaderWrapper(activity, rfmAdRequest);
        // Bids registered through units built here get a lifespan of 0.0 seconds.
        RubiconFastlaneBannerAdListenerAdapter listener = new RubiconFastlaneBannerAdListenerAdapter(adExecutionContext, bidCoordinator, rfmAdRequest, 0.0);

        return new RubiconFastlaneAdUnit(nativeAdView, adLoaderWrapper, listener);
    }

    @Override
    public void destroyAdView() {
        // The wrapper's destroy is empty, so the shared RFMFastLane stays alive after the unit is
        // destroyed.
        adLoaderWrapper.destroy();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return RubiconFastlaneAdUnitConfiguration.class;
    }

    @Override
    public String getSearchModifier() {
        // The search modifier comes from RubiconAdWrapperBase for this unit's own request.
        return adLoaderWrapper.getSearchModifier();
    }

    @Override
    public void internalRequestAd() {
        adLoaderWrapper.loadAd(listener);
    }
}
