/*
 * Plugs fastlane banner bidding into the admob custom banner event. Its overrides supply a default
 * size, a fixed list of candidate sizes, a best-size choice and the request itself.
 * createBannerAdRequest reads the lifespan, bid timeout and wait flag from the server JSON. It
 * builds a fastlane cacheable request from parameters made by the non-fastlane admob adapter's
 * helper, then returns it wrapped in a bid request from the bid coordinator.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.adapter.rubicon.RubiconFastlaneCacheableBannerAdRequest;
import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconFastlaneAdmobAdapterV2 extends BaseCustomEventBanner
{
    public final static Log log = LogFactory.createLog("RubiconFastlaneAdmobAdapterV2");
    /**
     * The same two sizes are offered whatever the server data contains.
     */
    public final static SizeN[] CANDIDATE_SIZES = { BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50 };


    public RubiconFastlaneAdmobAdapterV2()
    {
        super(log);
    }


    @Override
    public SizeN getDefaultSize()
    {
        return BaseAdmobEventBanner.ADSIZE_320x50;
    }


    @Override
    public SizeN[] getCandidateSizes(JSONObject serverData)
    {
        return CANDIDATE_SIZES;
    }

    @Override
    public SizeN selectBestSize(SizeN realSize, SizeN[] candidateSizes)
    {
        return AdUnitConfiguration.selectBestSize(realSize, candidateSizes);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType()
    {
        return RubiconFastlaneAdUnitConfiguration.class;
    }

    @Override
    public ICacheableBannerAdRequest createBannerAdRequest(Activity activity, SizeN realSize, JSONObject serverData, SizeN actualSize) throws JSONException
    {
        // optDouble yields NaN when the key is absent or not a number, and that NaN is passed on
        // unchanged.
        double lifespan = serverData.optDouble("lifespan");
        double bidTimeout = serverData.optDouble("bid_timeout");

        // The request parameters are built from realSize and the user targeting information by the
        // admob adapter's helper.
        ICacheableBannerAdRequest adRequest = RubiconFastlaneCacheableBannerAdRequest.create(
                activity, getExecutionContext(), getBidCoordinator(),
                RubiconAdmobAdapter.createRequestParameters(serverData, realSize, getUserTargetingInformation()),
                lifespan);

        // optBoolean yields false when the key is missing, so in that case false is passed as
        // waitForAd.
        boolean waitForAd = serverData.optBoolean("wait");
        // The caller gets the coordinator's bid request, not the fastlane request itself.
        return getBidCoordinator().createBidRequest("rubicon", realSize, adRequest, waitForAd, bidTimeout);
    }
}
