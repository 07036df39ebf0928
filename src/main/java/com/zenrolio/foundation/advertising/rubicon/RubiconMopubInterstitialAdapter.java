/*
 * Builds the cacheable interstitial request for the mopub mediation interstitial. The fastlane
 * zone id takes its request from the interstitial wrapper's static slot. Any other zone id gets a
 * new interstitial request built from the account id in the server extras, the zone id and the
 * targeting information.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseInterstitial;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconMopubInterstitialAdapter extends CustomMoPubMediationBaseInterstitial
{
    public final static Log log = LogFactory.createLog("RubiconMopubInterstitialAdapter");

    public RubiconMopubInterstitialAdapter()
    {
        super(log);
    }

    @Override
    public ICacheableInterstitialAdRequest createAdRequest(Context context, String zoneId)
    {
        // Because equals is called on zoneId, a null zone id throws here.
        boolean isFastlane = zoneId.equals("fastlane");

        // Fastlane requests are not rebuilt here, so their parameters come from whatever was
        // stored in the slot before this call.
        RFMAdRequest request = isFastlane ?
                RubiconInterstitialAdWrapper.getCurrentFastlaneAdRequest() :
                RubiconInterstitialAdWrapper.createRequest((String)getServerExtras().get("account_id"), zoneId, getUserTargetingInformation());

        // Passing isFastlane as preCached means that only fastlane requests make start post a
        // receipt signal and notify the bid coordinator.
        return RubiconCacheableInterstitialAdRequest.create(context, getExecutionContext(), getBidCoordinator(), request, isFastlane);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType()
    {
        return RubiconAdUnitConfiguration.class;
    }
}
