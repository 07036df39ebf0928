/*
 * Mediation interstitial adapter that reads one placement id from the JSON configuration and turns
 * it into a cacheable interstitial request for this SDK. Unlike the banner adapter there is no
 * size choice: the id key alone selects the placement, and the value fastlane reuses the current
 * fastlane interstitial request.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.syrodex.sdk.RFMAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconAdmobInterstitialAdapter extends BaseCustomEventInterstitial
{
	public static final Log log;

	static
	{
		log = LogFactory.createLog("RubiconAdmobInterstitialAdapter");
	}

	public RubiconAdmobInterstitialAdapter()
	{
		super(RubiconAdmobInterstitialAdapter.log);
	}

	public static RFMAdRequest createRequestParameters(final JSONObject jsonObject, final IUserTargetingInformation userTargetingInformation) throws JSONException
	{
		// getString throws JSONException if id is absent, so a configuration without it fails
		// request creation.
		final String string = jsonObject.getString("id");
		if (string.equals("fastlane"))
		{
			return RubiconInterstitialAdWrapper.getCurrentFastlaneAdRequest();
		}
		// optString yields an empty string if account_id is missing; the account id is passed
		// before the placement id.
		return RubiconInterstitialAdWrapper.createRequest(jsonObject.optString("account_id"), string, userTargetingInformation);
	}

	@Override
	public ICacheableInterstitialAdRequest createInterstitialAdRequest(final Activity activity, final JSONObject jsonObject) throws JSONException
	{
		return RubiconCacheableInterstitialAdRequest.create(activity, this.getExecutionContext(), this.getBidCoordinator(), createRequestParameters(jsonObject, this.getUserTargetingInformation()), false);
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType()
	{
		// Reports the same configuration type as the banner adapter.
		return RubiconAdUnitConfiguration.class;
	}
}
