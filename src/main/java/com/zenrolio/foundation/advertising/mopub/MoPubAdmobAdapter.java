/*
 * Serves MoPub banners as a custom event banner within the shared mediation base.
 * createBannerAdRequest reads the ad unit id for the requested size from the parameters and asks
 * the bid coordinator for a request under an optional wait id. A MoPub cacheable request is only
 * built when the coordinator invokes the factory. getCandidateSizes picks sizes according to which
 * size ids the parameters hold.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequestFactory;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAdmobAdapter extends BaseCustomEventBanner
{
	public MoPubAdmobAdapter()
	{
		super(log);
	}

	@Override
	public ICacheableBannerAdRequest createBannerAdRequest(
		final Activity activity,
		final SizeN adSizeDp,
		final JSONObject parameters,
		final SizeN maxSizeDp
	) throws JSONException
	{
		// The key is built from the truncated width and height. For example, a 320x50 size reads
		// id320x50. getString throws JSONException when that key is missing.
		String adUnitId = parameters.getString(StringHelper.concat("id", (int)adSizeDp.width, "x", (int)adSizeDp.height));
		// A missing wait key does not throw, unlike the ad unit id.
		String waitId = parameters.optString("wait");
		// Building the request is deferred to the factory. The coordinator decides under the wait
		// id whether create is called, and each call builds a new MoPub request.
		return getBidCoordinator().createRequest(waitId, new ICacheableBannerAdRequestFactory()
		{
			@Override
			public ICacheableBannerAdRequest create()
			{
				return MoPubCacheableBannerAdRequest.create(activity,
					getBidCoordinator(),
					adUnitId,
					getUserTargetingInformation(),
					adSizeDp,
					getMediatedAdHelperFactory());
			}
		});
	}

	@Override
	public Class<? extends AdUnitConfiguration> getAdType()
	{
		return MoPubBannerAdUnitConfiguration.class;
	}

	@Override
	public SizeN[] getCandidateSizes(JSONObject parameters)
	{
		// Both id728x90 and id320x50 give 728x90 then 320x50. Only id728x90 gives 728x90. Without
		// id728x90 the result is 320x50, whether or not id320x50 is present.
		return parameters.has("id728x90")
				? (parameters.has("id320x50") ? CANDIDATE_SIZES_ALL : CANDIDATE_SIZES_LARGE)
				: CANDIDATE_SIZES_SMALL;
	}

	@Override
	public boolean shouldFailNonPersonalizedAds()
	{
		return false;
	}

	public static final SizeN[] CANDIDATE_SIZES_SMALL;

	public static final SizeN[] CANDIDATE_SIZES_LARGE;

	public static final SizeN[] CANDIDATE_SIZES_ALL;

	public static final Log log;
	static {
		log = LogFactory.createLog("MoPubAdmobAdapter");
		CANDIDATE_SIZES_SMALL = new SizeN[] {BaseAdmobEventBanner.ADSIZE_320x50};
		CANDIDATE_SIZES_LARGE = new SizeN[] {BaseAdmobEventBanner.ADSIZE_728x90};
		CANDIDATE_SIZES_ALL = new SizeN[] {BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50};
	}
}
