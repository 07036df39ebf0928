/*
 * Plugs Facebook interstitials into AdMob custom event mediation. The base class calls
 * createInterstitialAdRequest with the server parameters, and the placement id read from them
 * builds a cacheable Facebook request together with the user targeting data.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAdmobInterstitialAdapter extends BaseCustomEventInterstitial {
	
	public static final Log log = LogFactory.createLog("FacebookAdmobInterstitialAdapter");

	public FacebookAdmobInterstitialAdapter() {
		super(log);
	}

	@Override
	public ICacheableInterstitialAdRequest createInterstitialAdRequest(Activity activity, JSONObject serverParameters) throws JSONException {
		// getString throws JSONException when placement_id is missing, and the method passes that
		// exception to its caller.
		return FacebookCacheableInterstitialAdRequest.create(
				activity,
				serverParameters.getString("placement_id"),
				getUserTargetingInformation());
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType() {
		return FacebookBannerAdUnitConfiguration.class;
	}

}
