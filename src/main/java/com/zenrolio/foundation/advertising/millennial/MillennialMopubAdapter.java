/*
 * Plugs Millennial into the MoPub custom banner mediation base class. It gives the base class its
 * own log and names MillennialBannerAdUnitConfiguration as the mediated ad type.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

public class MillennialMopubAdapter extends CustomMoPubMediationBaseBanner {
	public static final Log log = LogFactory.createLog("MillennialMopubAdapter");

	public MillennialMopubAdapter() {
		// The class-wide log is handed to the base class, so base-class messages appear under this
		// adapter's name.
		super(log);
	}

	@Override
	public Class<? extends AdUnitConfiguration> getMediatedAdType() {
		return MillennialBannerAdUnitConfiguration.class;
	}

	@Override
	public ICacheableBannerAdRequest createAdRequest(Context context, SizeN mediatedBannerSize, String serverExtras, SizeN customEventBannerSize) {
		return null;
	}
}
