/*
 * Presents one interstitial wrapper as a cacheable request, following the same pattern as the
 * banner version but with no view to hand out. create builds the wrapper and a listener adapter
 * that attaches itself to it. start loads the ad, and for pre-cached requests it also posts a
 * receipt signal to the UI thread and notifies the interstitial bid coordinator. A received ad is
 * announced with no argument, and the ad is shown later through handleShowAd, which calls the
 * wrapper's show.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.syrodex.sdk.RFMAdRequest;

import system.Action;

public class RubiconCacheableInterstitialAdRequest implements ICacheableInterstitialAdRequest
{
    public final InterstitialBidCoordinator bidCoordinator;
    public final RubiconInterstitialAdWrapper adWrapper;
    public final RubiconInterstitialAdListenerAdapter adListenerAdapter;
    public final IAdExecutionContext adExecutionContext;
    public final boolean preCached;

    public static ICacheableInterstitialAdRequest create(Context context,
                                                         IAdExecutionContext adExecutionContext,
                                                         InterstitialBidCoordinator bidCoordinator,
                                                         RFMAdRequest request, boolean preCached)
    {
        RubiconInterstitialAdWrapper adWrapper = RubiconInterstitialAdWrapper.create(context, request);
        // Its constructor registers it on the wrapper, which is what lets the wrapper's
        // signalAdReceived and the SDK's interstitial callbacks reach it.
        final RubiconInterstitialAdListenerAdapter adListenerAdapter = new RubiconInterstitialAdListenerAdapter(adWrapper);
        return new RubiconCacheableInterstitialAdRequest(adExecutionContext, bidCoordinator, adWrapper, adListenerAdapter, preCached);
    }

    public RubiconCacheableInterstitialAdRequest(IAdExecutionContext adExecutionContext,
                                                 InterstitialBidCoordinator bidCoordinator,
                                                 RubiconInterstitialAdWrapper adWrapper,
                                                 RubiconInterstitialAdListenerAdapter adListener, boolean preCached)
    {
        this.adWrapper = adWrapper;
        adListenerAdapter = adListener;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
        this.preCached = preCached;
    }

    @Override
    public void destroy()
    {
        // Resets the SDK interstitial object instead of destroying a view.
        adWrapper.destroy();
    }

    @Override
    public String getSearchModifier()
    {
        return adWrapper.getSearchModifier();
    }

    @Override
    public void start()
    {
        adWrapper.load();

        // Requests that are not pre-cached stop after loading.
        if (!preCached)
            return;

        // Posted to the UI thread; the wrapper forwards this to the adapter's own signalAdReceived
        // rather than to a view-based callback.
        adExecutionContext.scheduleOnUiThread(new Action() {
            @Override
            public void Invoke() {
                adWrapper.signalAdReceived();
            }
        });
        // Reported under the same provider name that the banner path uses.
        bidCoordinator.onPreCachedAdStarted("rubicon");
    }

    @Override
    public void addListener(IInterstitialAdUnitListener listener)
    {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void handleReceivedAd(ICachedInterstitialAdRequestListener requestListener)
    {
        // Nothing is passed, because an interstitial is shown through handleShowAd rather than
        // placed in a layout.
        requestListener.onReceivedAd();
    }

    @Override
    public void handleShowAd()
    {
        // Calls the SDK's show directly, with no readiness check of its own.
        adWrapper.show();
    }
}
