/*
 * Mediation banner adapter that turns a server-supplied JSON configuration into cacheable banner
 * requests for this SDK. The JSON decides which sizes are offered: an id728x90 key brings in the
 * large size and an id320x50 key the small one. For a chosen size, the value under that size's key
 * is either a placement id or the word fastlane, which reuses the current fastlane request instead
 * of building a new one.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;
import com.syrodex.sdk.RFMAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RubiconAdmobAdapter extends BaseCustomEventBanner
{
	public static final SizeN[] CANDIDATE_SIZES_ALL;
	public static final SizeN[] CANDIDATE_SIZES_LARGE;
	public static final SizeN[] CANDIDATE_SIZES_SMALL;
	public static final Log log;

	static
	{
		log = LogFactory.createLog("RubiconAdmobAdapter");
		CANDIDATE_SIZES_SMALL = new SizeN[] { BaseAdmobEventBanner.ADSIZE_320x50 };
		CANDIDATE_SIZES_LARGE = new SizeN[] { BaseAdmobEventBanner.ADSIZE_728x90 };
		(CANDIDATE_SIZES_ALL = new SizeN[2])[0] = BaseAdmobEventBanner.ADSIZE_728x90;
		RubiconAdmobAdapter.CANDIDATE_SIZES_ALL[1] = BaseAdmobEventBanner.ADSIZE_320x50;
	}

	public RubiconAdmobAdapter()
	{
		super(RubiconAdmobAdapter.log);
	}

	public static RFMAdRequest createRequestParameters(final JSONObject jsonObject, final SizeN sizeN, final IUserTargetingInformation userTargetingInformation) throws JSONException
	{
		// The key is id plus width, x and height, e.g. a 320 by 50 size reads id320x50; getString
		// throws JSONException when that key is missing.
		final String string = jsonObject.getString(StringHelper.concat("id", (int) sizeN.width, "x", (int) sizeN.height));
		if (string.equals("fastlane"))
		{
			return RubiconBannerAdWrapper.getCurrentFastlaneAdRequest();
		}
		// optString gives an empty string when account_id is absent.
		return RubiconBannerAdWrapper.createRequest(jsonObject.optString("account_id"), string, sizeN, userTargetingInformation);
	}

	@Override
	public ICacheableBannerAdRequest createBannerAdRequest(final Activity activity, final SizeN sizeN, final JSONObject jsonObject, final SizeN sizeN2) throws JSONException
	{
		// Request parameters are built before the cacheable request, so a missing size key fails
		// here with JSONException.
		return RubiconCacheableBannerAdRequest.create(activity, this.getExecutionContext(), this.getBidCoordinator(), createRequestParameters(jsonObject, sizeN, this.getUserTargetingInformation()), false);
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType()
	{
		return RubiconAdUnitConfiguration.class;
	}

	@Override
	public SizeN[] getCandidateSizes(final JSONObject jsonObject)
	{
		if (jsonObject.has("id728x90"))
		{
			if (jsonObject.has("id320x50"))
			{
				return RubiconAdmobAdapter.CANDIDATE_SIZES_ALL;
			}
			return RubiconAdmobAdapter.CANDIDATE_SIZES_LARGE;
		}
		else
		{
			// Falls back to the small size even when id320x50 is absent, in which case
			// createRequestParameters throws for that size.
			return RubiconAdmobAdapter.CANDIDATE_SIZES_SMALL;
		}
	}
}
