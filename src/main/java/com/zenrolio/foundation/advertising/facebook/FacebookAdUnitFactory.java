/*
 * Turns a Facebook banner configuration into an ad unit by mapping its size to the SDK size and
 * using the configuration's ad unit id as the placement id.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.facebook.ads.AdSize;

public class FacebookAdUnitFactory implements IAdUnitFactory<FacebookBannerAdUnitConfiguration> {

	public Context context;

	public FacebookAdUnitFactory(Context context) {
		this.context = context;
	}

	@Override
	public IAdUnit create(FacebookBannerAdUnitConfiguration adUnitConfiguration) {
		// toNativeAdSize throws UnsupportedOperationException for any size that has no mapping.
		AdSize adSize = FacebookAdWrapper.toNativeAdSize(adUnitConfiguration.getAdSize());
		return FacebookAdUnit.create(context, adSize, adUnitConfiguration.getAdUnitId());
	}
}
