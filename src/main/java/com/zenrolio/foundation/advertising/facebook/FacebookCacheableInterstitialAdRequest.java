/*
 * Adapts a Facebook interstitial wrapper to the cacheable interstitial request interface used by
 * the mediation cache. create builds the wrapper and a listener adapter that hooks itself onto it.
 * start requests an ad, handleShowAd shows it and destroy releases it, while caller listeners are
 * collected on the adapter.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;

public class FacebookCacheableInterstitialAdRequest implements ICacheableInterstitialAdRequest {
	
	public static final String PLACEMENT_ID_KEY = "placement_id";
	
	public final FacebookInterstitialAdWrapper adWrapper;
	public final FacebookInterstitialAdListenerAdapter adListenerAdapter;

	public FacebookCacheableInterstitialAdRequest(
			FacebookInterstitialAdWrapper adWrapper,
			FacebookInterstitialAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void destroy() {
		adWrapper.destroy();
	}

	@Override
	public String getSearchModifier() {
		return adWrapper.getSearchModifier();
	}

	@Override
	public void handleShowAd() {
		adWrapper.show();
	}

	@Override
	public void start() {
		adWrapper.requestNewAd();
	}

	/**
	 * Creates a cacheable interstitial ad request that wraps a Facebook interstitial ad.
	 * @param activity must be a valid activity
	 * @param placementId the Facebook placement id
	 */
	public static ICacheableInterstitialAdRequest create(Activity activity, String placementId, IUserTargetingInformation targetingInformation) {
		FacebookInterstitialAdWrapper facebookAdapter = FacebookInterstitialAdWrapper.create(activity, placementId, targetingInformation);
		// The adapter's constructor registers itself on the wrapper, so it must be built from the
		// same wrapper that is stored.
		FacebookInterstitialAdListenerAdapter adapter = new FacebookInterstitialAdListenerAdapter(facebookAdapter);
		return new FacebookCacheableInterstitialAdRequest(facebookAdapter, adapter);
	}

	@Override
	public void addListener(IInterstitialAdUnitListener listener) {
		adListenerAdapter.addListener(listener);
	}

	@Override
	public void handleReceivedAd(ICachedInterstitialAdRequestListener listener) {
		// Nothing else is done when an ad arrives; the cache listener is notified straight away.
		listener.onReceivedAd();
	}
}
