/*
 * Plugs fastlane interstitial bidding into the admob custom interstitial event, mirroring the
 * banner adapter but without any sizes. createInterstitialAdRequest reads the lifespan, bid
 * timeout and wait flag from the server JSON. It builds a fastlane cacheable interstitial from
 * parameters made by the non-fastlane admob interstitial adapter's helper, then returns it wrapped
 * in a bid request from the bid coordinator.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.adapter.rubicon.RubiconFastlaneCacheableInterstitialAdRequest;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconFastlaneAdmobInterstitialAdapter extends BaseCustomEventInterstitial
{

    public final static Log log = LogFactory.createLog("RubiconFastlaneAdmobInterstitialAdapter");

    public RubiconFastlaneAdmobInterstitialAdapter()
    {
        super(log);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType()
    {
        return RubiconFastlaneAdUnitConfiguration.class;
    }

    @Override
    public ICacheableInterstitialAdRequest createInterstitialAdRequest(Activity activity, JSONObject serverData) throws JSONException
    {
        // Missing or non-numeric values come through optDouble as NaN and are passed on as they
        // are.
        double lifespan = serverData.optDouble("lifespan");
        double bidTimeout = serverData.optDouble("bid_timeout");

        ICacheableInterstitialAdRequest adRequest = RubiconFastlaneCacheableInterstitialAdRequest.create(
                activity, getExecutionContext(), getBidCoordinator(),
                RubiconAdmobInterstitialAdapter.createRequestParameters(serverData, getUserTargetingInformation()),
                lifespan);

        // A missing key gives false.
        boolean waitForAd = serverData.optBoolean("wait");
        // Unlike the banner path, no size is passed to the coordinator.
        return getBidCoordinator().createBidRequest("rubicon", adRequest, waitForAd, bidTimeout);
    }
}
