/*
 * Builds the cacheable banner request for the mopub mediation banner. A zone id of fastlane reuses
 * the request held in the banner wrapper's static slot. Any other zone id gets a fresh request
 * built from the account id in the server extras, the zone id, the banner size and the targeting
 * information.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconMopubAdapter extends CustomMoPubMediationBaseBanner
{
    public final static Log log = LogFactory.createLog("RubiconMopubAdapter");

    public RubiconMopubAdapter()
    {
        super(log);
    }

    @Override
    public ICacheableBannerAdRequest createAdRequest(Context context, SizeN bannerSize, String zoneId, SizeN maxAdSize)
    {
        // equals is called on zoneId, so it must not be null; any value other than fastlane is
        // treated as an ordinary zone.
        boolean isFastlane = zoneId.equals("fastlane");

        // The fastlane branch ignores bannerSize and targeting and uses the request derived from
        // the stored one.
        RFMAdRequest request = isFastlane ?
                RubiconBannerAdWrapper.getCurrentFastlaneAdRequest() :
                RubiconBannerAdWrapper.createRequest((String)getServerExtras().get("account_id"), zoneId, bannerSize, getUserTargetingInformation());

        // Fastlane requests are marked as pre-cached, so start signals receipt itself and notifies
        // the bid coordinator.
        return RubiconCacheableBannerAdRequest.create(context, getExecutionContext(), getBidCoordinator(), request, isFastlane);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType()
    {
        return RubiconAdUnitConfiguration.class;
    }
}
