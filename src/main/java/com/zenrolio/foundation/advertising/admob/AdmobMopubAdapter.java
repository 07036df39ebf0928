/*
 * Lets MoPub's custom banner mediation serve AdMob banners: the base class drives the flow and
 * asks this class for a cacheable AdMob request and for the configuration type it mediates.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

public class AdmobMopubAdapter extends CustomMoPubMediationBaseBanner {

    public static final Log log = LogFactory.createLog("AdmobMopubAdapter");

    public AdmobMopubAdapter() {
        super(log);
    }

    @Override
    public ICacheableBannerAdRequest createAdRequest(Context context, SizeN size,
            String adUnitId, SizeN fallbackSize) {
        // The requested size is not passed on; only the ad unit id, the fallback size and the base
        // class's user targeting reach the request.
        return AdmobCacheableBannerAdRequest.create(context, adUnitId, fallbackSize,
                getUserTargetingInformation());
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // Tells the mediation layer which configuration type this adapter stands for.
        return AdMobBannerAdUnitConfiguration.class;
    }

}
