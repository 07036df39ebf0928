/*
 * Serves banners from AdMarvel as a MoPub custom mediation banner. The base class drives the
 * request flow. This subclass supplies a cacheable AdMarvel banner request built from MoPub's
 * server extras and declares the AdMarvel banner configuration as the mediated ad type.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdMarvelBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

public class AdMarvelMopubAdapter extends CustomMoPubMediationBaseBanner
{
    public static final Log log = LogFactory.createLog("AdMarvelMoPubAdapter");

    public AdMarvelMopubAdapter()
    {
        // Passes its own log to the base class so that messages from the base class carry this
        // adapter's name.
        super(log);
    }

    @Override
    public ICacheableBannerAdRequest createAdRequest(Context context, SizeN adSize, String placementId, SizeN maxSize)
    {
        // The placement Id is passed on as the site id of the Ad Marvel request.
        String partner = (String) getServerExtras().get("partner");
        // The context is cast to Activity, so a non-Activity context throws ClassCastException,
        // and the partner value comes from the "partner" server extra.
        return AdMarvelCacheableBannerAdRequest.create((Activity) context, partner, placementId, adSize,
                getUserTargetingInformation());
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType()
    {
        // Tells the mediation layer which configuration type this adapter stands for.
        return AdMarvelBannerAdUnitConfiguration.class;
    }
}
