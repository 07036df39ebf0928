/*
 * Holds one Millennial banner view and its listener adapter as a cacheable banner request. create
 * wires the listener before returning, start triggers the load, and handleReceivedAd passes the
 * view itself on to the cache listener. destroy and getSearchModifier simply delegate to the
 * wrapper.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.layout.SizeN;

public class MillennialCacheableBannerAdRequest implements ICacheableBannerAdRequest {

	public final MillennialAdWrapper adWrapper;
	public final MillennialAdListenerAdapter adListenerAdapter;

	/**
	 * The listener adapter is attached here, before the caller can call start. Through setListener
	 * it is wrapped, so the adapter sees every SDK callback on the UI thread.
	 */
	public static ICacheableBannerAdRequest create(Context context, IAdExecutionContext adExecutionContext, SizeN mediatedBannerSize, String siteId, String placementId, IUserTargetingInformation userTargetingInformation) {
		MillennialAdWrapper adWrapper = MillennialAdWrapper.create(context, adExecutionContext, siteId, placementId, mediatedBannerSize, userTargetingInformation);
		MillennialAdListenerAdapter adListenerAdapter = new MillennialAdListenerAdapter();
		adWrapper.setListener(adListenerAdapter);
		adWrapper.setTag("Millennial Ads");
		return new MillennialCacheableBannerAdRequest(adWrapper, adListenerAdapter);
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
	public void start() {
		adWrapper.getAd();
	}

	@Override
	public void addListener(IBannerAdUnitListener adUnitListener) {
		adListenerAdapter.addListener(adUnitListener);
	}

	@Override
	public void handleReceivedAd(ICachedBannerAdRequestListener cachedAdRequestListener) {
		cachedAdRequestListener.onReceivedAd(adWrapper);
	}

	public MillennialCacheableBannerAdRequest(MillennialAdWrapper adWrapper, MillennialAdListenerAdapter adListenerAdapter) {
		this.adWrapper = adWrapper;
		this.adListenerAdapter = adListenerAdapter;
	}
}
