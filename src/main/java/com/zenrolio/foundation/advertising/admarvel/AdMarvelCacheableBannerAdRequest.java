/*
 * Wraps one AdMarvel banner view as a cacheable request. create builds the wrapper, installs the
 * listener adapter and applies the size, and start issues the ad request. Listeners added here
 * receive the adapter's events, and on success the view itself is handed to the cache listener.
 * destroy releases the view through the SDK cleanup.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.layout.SizeN;

public class AdMarvelCacheableBannerAdRequest implements
    ICacheableBannerAdRequest
{
    /**
     * The same key is read from the JSON config by the AdMob banner adapter.
     */
    public static final String PARTNER_ID_KEY = "partner";

    public final AdMarvelAdWrapper adWrapper;
    public final AdMarvelAdListenerAdapter adListenerAdapter;

    public static ICacheableBannerAdRequest create(final Activity activity,
                                                   final String partnerId,
                                                   final String adUnitId,
                                                   final SizeN adSize,
                                                   final IUserTargetingInformation targeting)
    {
        final AdMarvelAdWrapper adWrapper = AdMarvelAdWrapper.create(activity, partnerId, adUnitId,
            targeting);

        // Constructing the adapter registers it as the wrapper's listener, which the events from
        // start rely on.
        final AdMarvelAdListenerAdapter adapter = new AdMarvelAdListenerAdapter(adWrapper);

        AdHelper.applyAdSize(adWrapper, adSize);

        return new AdMarvelCacheableBannerAdRequest(adWrapper, adapter);
    }

    public AdMarvelCacheableBannerAdRequest(final AdMarvelAdWrapper adWrapper,
                                            final AdMarvelAdListenerAdapter adapter)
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
    public void handleReceivedAd(final ICachedBannerAdRequestListener listener)
    {
        // The loaded banner view itself is passed on so the cache listener can place it.
        listener.onReceivedAd(adWrapper);
    }

    @Override
    public void start()
    {
        adWrapper.requestNewAd();
    }

    @Override
    public void addListener(final IBannerAdUnitListener listener)
    {
        // Listeners are held by the adapter, which forwards each AdMarvel event to them.
        adListenerAdapter.addListener(listener);
    }
}
