/*
 * Plugs SDK banner ads into the MoPub mediation base by turning a placement and a requested ad
 * size into a cacheable request. createAdRequest chooses the banner height, builds the listener
 * adapter and the ad wrapper, attaches the adapter to the wrapper, and pairs both in a
 * BannerAdRequest. The cache then works through that request: start begins loading, addListener
 * passes outcome listeners to the adapter, and handleReceivedAd hands on the wrapper's view.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;
import com.facebook.ads.AdSize;

public class FacebookMoPubAdapter extends CustomMoPubMediationBaseBanner {
    public static final Log log = LogFactory.createLog("FacebookMoPubAdapter");

    /**
     * Holds one wrapper and the adapter already attached to it; each method forwards to one of the
     * two.
     */
    public static class BannerAdRequest implements ICacheableBannerAdRequest {
        public final FacebookAdListenerAdapter adListenerAdapter;
        public final FacebookAdWrapper adWrapper;

        public BannerAdRequest(FacebookAdWrapper facebookAdWrapper, FacebookAdListenerAdapter facebookAdListenerAdapter) {
            this.adWrapper = facebookAdWrapper;
            this.adListenerAdapter = facebookAdListenerAdapter;
        }

        public void destroy() {
            this.adWrapper.destroy();
        }

        public String getSearchModifier() {
            return this.adWrapper.getSearchModifier();
        }

        public void start() {
            this.adWrapper.loadAd();
        }

        public void addListener(IBannerAdUnitListener iBannerAdUnitListener) {
            this.adListenerAdapter.addListener(iBannerAdUnitListener);
        }

        /**
         * The view handed over is whatever the wrapper holds when this is called, so this belongs
         * after a successful load.
         */
        public void handleReceivedAd(ICachedBannerAdRequestListener iCachedBannerAdRequestListener) {
            iCachedBannerAdRequestListener.onReceivedAd(this.adWrapper.getView());
        }
    }

    public FacebookMoPubAdapter() {
        super(log);
    }

    public ICacheableBannerAdRequest createAdRequest(Context context, SizeN sizeN, String placementId, SizeN adSizeN) {
        AdSize adSize;
        // Only two SDK heights are chosen from: a requested height of 90 or more, e.g. 100, picks
        // BANNER_HEIGHT_90, and anything lower, e.g. 60, picks BANNER_HEIGHT_50.
        if (adSizeN.height >= 90.0f) {
            adSize = AdSize.BANNER_HEIGHT_90;
        } else {
            adSize = AdSize.BANNER_HEIGHT_50;
        }
        FacebookAdListenerAdapter facebookAdListenerAdapter = new FacebookAdListenerAdapter();
        FacebookAdWrapper facebookAdWrapper = FacebookAdWrapper.create(context, placementId, adSize);
        // The adapter is attached before the request is returned, so the outcome of a later
        // start() reaches listeners added through addListener.
        facebookAdWrapper.setAdListener(facebookAdListenerAdapter);
        return new BannerAdRequest(facebookAdWrapper, facebookAdListenerAdapter);
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return FacebookBannerAdUnitConfiguration.class;
    }
}
