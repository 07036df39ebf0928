/*
 * Plugs MoPub interstitials into the AdMob custom-event path. createInterstitialAdRequest reads
 * the ad unit id and an optional wait value from the server parameters, then passes both to the
 * bid coordinator. The coordinator gets a factory whose create() builds a
 * MoPubCacheableInterstitialAdRequest. The factory captures the activity and ad unit id, but
 * fetches the coordinator, the targeting data and the helper factory from the base class only when
 * create() runs.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequestFactory;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
    public static final Log log = LogFactory.createLog("MoPubAdmobInterstitialAdapter");

    public MoPubAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public ICacheableInterstitialAdRequest createInterstitialAdRequest(final Activity activity, JSONObject serverParameters) throws JSONException {
        // getString throws JSONException when "id" is absent, and that exception leaves this
        // method. optString does not throw when "wait" is missing.
        final String adUnitId = serverParameters.getString("id");
        String waitTime = serverParameters.optString("wait");
        // The coordinator decides what to do with waitTime; building the MoPub request is deferred
        // until the coordinator calls create().
        return getBidCoordinator().createAdRequest(waitTime, new ICacheableInterstitialAdRequestFactory() {
            public ICacheableInterstitialAdRequest create() {
                return MoPubCacheableInterstitialAdRequest.create(activity, (InterstitialBidCoordinator) getBidCoordinator(), adUnitId,
                        getUserTargetingInformation(), MoPubAdmobInterstitialAdapter.this.getMediatedAdHelperFactory());
            }
        });
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return MoPubBannerAdUnitConfiguration.class;
    }

    @Override
    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }
}
