/*
 * Plugs AdMarvel interstitials into the AdMob custom-event interstitial base. It creates a
 * cacheable interstitial request from the JSON fields id and partner plus the base class's user
 * targeting.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdMarvelBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMarvelAdmobInterstitialAdapter extends BaseCustomEventInterstitial
{
    public final static Log log;

    static
    {
        log = LogFactory.createLog("AdMarvelAdmobInterstitialAdapter");
    }

    public AdMarvelAdmobInterstitialAdapter()
    {
        super(log);
    }

    @Override
    public ICacheableInterstitialAdRequest createInterstitialAdRequest(
        final Activity activity, JSONObject adConfigJson) throws JSONException
    {
        // getString throws JSONException if either id or partner is missing, so both are required.
        final String adUnitId = adConfigJson.getString("id");

        final String partnerId = adConfigJson.getString("partner");

        return AdMarvelCacheableInterstitialAdRequest.create(activity, partnerId, 
            adUnitId, getUserTargetingInformation());
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType()
    {
        return AdMarvelBannerAdUnitConfiguration.class;
    }
}
