/*
 * Adapts Millennial interstitials to the AdMob custom-event interstitial base class. It reads the
 * site and placement IDs from the mediation JSON and passes them, with the base class's targeting
 * information, to MillennialCacheableInterstitialAdRequest.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MillennialAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

	public static final String PLACEMENT_ID_KEY = "placement_id";
	public static final String SITE_ID_KEY = "site_id";
	public static final Log log = LogFactory.createLog("MillennialAdmobInterstitialAdapter");

	public MillennialAdmobInterstitialAdapter() {
		super(log);
	}

	@Override
	public boolean shouldFailNonPersonalizedAds() {
		return false;
	}

	@Override
	public ICacheableInterstitialAdRequest createInterstitialAdRequest(Activity hostActivity, JSONObject params) throws JSONException {
		// A missing site_id or placement_id key makes getString throw JSONException, which
		// propagates to the caller, so no request is created.
		String siteId = params.getString(SITE_ID_KEY);
		String placementId = params.getString(PLACEMENT_ID_KEY);
        return MillennialCacheableInterstitialAdRequest.create(hostActivity, siteId, placementId, getUserTargetingInformation());
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType() {
		return MillennialBannerAdUnitConfiguration.class;
	}
}
