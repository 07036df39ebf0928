/*
 * Adapts Millennial banners to the AdMob custom-event banner base class. Both IDs are read from
 * the mediation JSON parameters, and the work is handed to MillennialCacheableBannerAdRequest
 * together with the base class's execution context and targeting information.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.json.JSONException;
import org.json.JSONObject;

public class MillennialAdmobCustomAdapter2 extends BaseCustomEventBanner {

	/**
	 * JSON key for the ad unit ID, which is passed on as the placement ID.
	 */
	public static final String PLACEMENT_ID_KEY = "placement_id";
	public static final String SITE_ID_KEY = "site_id";
	public static final Log log = LogFactory.createLog("MillennialAdmobCustomAdapter");
	/**
	 * Returned for every request no matter what params contain. Only these two sizes are offered
	 * to mediation.
	 */
	public static final SizeN[] CANDIDATE_SIZES_ALL = new SizeN[]{
			// Millennial ad sizes
            BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50
	};

	public MillennialAdmobCustomAdapter2() {
		super(log);
	}

	@Override
	public boolean shouldFailNonPersonalizedAds() {
		return false;
	}

	@Override
	public ICacheableBannerAdRequest createBannerAdRequest(Activity hostActivity, SizeN mediatedBannerSize, JSONObject params, SizeN requestedBannerSize) throws JSONException {
		// getString throws JSONException when either key is missing, and the exception propagates
		// out of this method before any request object is built.
		String siteId = params.getString(SITE_ID_KEY);
		String placementId = params.getString(PLACEMENT_ID_KEY);

		return MillennialCacheableBannerAdRequest.create(hostActivity, getExecutionContext(), mediatedBannerSize, siteId, placementId, getUserTargetingInformation());
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType() {
		return MillennialBannerAdUnitConfiguration.class;
	}

	@Override
	public SizeN[] getCandidateSizes(JSONObject params) {
		return CANDIDATE_SIZES_ALL;
	}
}
