/*
 * Wraps a Facebook banner view as a framework ad unit: create builds the wrapper, attaches a
 * listener adapter and hands both to AdUnitBase. Each ad request first resizes the view to its
 * parent and then asks the SDK to load.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.facebook.ads.AdSize;

public class FacebookAdUnit extends AdUnitBase {

	public static final Log log = LogFactory.createLog("FacebookAdUnit");

	public static IAdUnit create(Context context, AdSize adSize, String placementId) {
		FacebookAdWrapper wrapper = FacebookAdWrapper.create(context, placementId, adSize);
        FacebookAdListenerAdapter adapter = new FacebookAdListenerAdapter();
        // The adapter is attached to the SDK view before the unit exists, so load callbacks reach
        // the same adapter that is given to AdUnitBase.
        wrapper.setAdListener(adapter);
		return new FacebookAdUnit(wrapper, adapter);
	}

	public final FacebookAdWrapper adView;

	public FacebookAdUnit(FacebookAdWrapper adView, FacebookAdListenerAdapter adapter) {
		super(adView.getView(), adapter, log);
		this.adView = adView;
	}

	@Override
	public void destroyAdView() {
		adView.destroy();
	}

	@Override
	public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
		return FacebookBannerAdUnitConfiguration.class;
	}

	@Override
	public String getSearchModifier() {
		return adView.getSearchModifier();
	}

	@Override
	public void internalRequestAd() {
		// Sizing runs before each load and does nothing while the view has no parent.
		adView.setAvailableSpaceAuto();
		adView.loadAd();
	}
}
