/*
 * Holds one Millennial interstitial and its listener adapter as a cacheable interstitial request.
 * create sets the site ID and builds the wrapper, and the adapter's constructor attaches itself as
 * the SDK listener. start loads the ad, handleShowAd displays it, and handleReceivedAd only
 * signals that it is ready, since an interstitial has no view to hand over.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;

public class MillennialCacheableInterstitialAdRequest implements ICacheableInterstitialAdRequest {

	public final MillennialInterstitialAdWrapper adWrapper;
	public final MillennialInterstitialAdListenerAdapter adListenerAdapter;

    public static ICacheableInterstitialAdRequest create(Activity hostActivity, String siteId, String placementId, IUserTargetingInformation userTargetingInformation) {
        MillennialInterstitialAdWrapper wrapper = MillennialInterstitialAdWrapper.create(hostActivity, siteId, placementId, userTargetingInformation);
        // Constructing the adapter registers it on the wrapper, so nothing else is needed to route
        // SDK callbacks to added listeners.
        MillennialInterstitialAdListenerAdapter listenerAdapter = new MillennialInterstitialAdListenerAdapter(wrapper);
        return new MillennialCacheableInterstitialAdRequest(wrapper, listenerAdapter);
	}

	public MillennialCacheableInterstitialAdRequest(MillennialInterstitialAdWrapper adWrapper,
			MillennialInterstitialAdListenerAdapter adListenerAdapter)
	{
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}

	@Override
	public void start() {
		adWrapper.requestNewAd();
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
	public void addListener(IInterstitialAdUnitListener adUnitListener) {
		adListenerAdapter.addListener(adUnitListener);
	}

	@Override
	public void handleShowAd() {
		adWrapper.show();
	}

	@Override
	public void handleReceivedAd(ICachedInterstitialAdRequestListener cachedAdRequestListener) {
		cachedAdRequestListener.onReceivedAd();
	}
}
