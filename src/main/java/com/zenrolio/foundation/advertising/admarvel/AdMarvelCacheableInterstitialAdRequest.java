/*
 * Wraps one AdMarvel interstitial as a cacheable request, following the banner request but with no
 * size and no view to hand over. create builds the interstitial wrapper and its listener adapter,
 * and start requests the ad. handleReceivedAd only signals the cache listener, while handleShowAd
 * displays the interstitial. destroy cleans up the wrapper.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;

public class AdMarvelCacheableInterstitialAdRequest implements
    ICacheableInterstitialAdRequest
{
    public final AdMarvelInterstitialAdWrapper adWrapper;
    public final AdMarvelInterstitialAdListenerAdapter adListenerAdapter;

    public static ICacheableInterstitialAdRequest create(
                                    final Activity activity,
                                    final String partnerId,
                                    final String adUnitId,
                                    final IUserTargetingInformation targeting)
    {
        final AdMarvelInterstitialAdWrapper adWrapper = AdMarvelInterstitialAdWrapper.create(activity,
            partnerId, adUnitId, targeting);

        final AdMarvelInterstitialAdListenerAdapter adapter =
            new AdMarvelInterstitialAdListenerAdapter(adWrapper);

        return new AdMarvelCacheableInterstitialAdRequest(adWrapper, adapter);
    }

    public AdMarvelCacheableInterstitialAdRequest(final AdMarvelInterstitialAdWrapper adWrapper,
                                                  final AdMarvelInterstitialAdListenerAdapter adapter)
    {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adapter;
    }

    @Override
    public void destroy()
    {
        adWrapper.cleanup();
    }

    @Override
    public String getSearchModifier()
    {
        return adWrapper.getSearchModifier();
    }

    @Override
    public void handleReceivedAd(final ICachedInterstitialAdRequestListener listener)
    {
        // Unlike the banner request, no view is passed, since the interstitial is shown later
        // through handleShowAd.
        listener.onReceivedAd();
    }

    @Override
    public void start()
    {
        adWrapper.requestNewAd();
    }

    @Override
    public void addListener(final IInterstitialAdUnitListener listener)
    {
        // Listeners are held by the interstitial adapter rather than by this request.
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void handleShowAd()
    {
        // Delegates display to the wrapper that start asked to load.
        adWrapper.show();
    }
}
