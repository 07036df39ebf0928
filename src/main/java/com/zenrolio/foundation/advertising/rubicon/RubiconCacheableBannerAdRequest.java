/*
 * Presents one banner wrapper as a cacheable request for the mediation cache. The create factory
 * builds the wrapper and attaches a new listener adapter to it. It then records the request size
 * against the view in the mediator's shared size map before wrapping everything here. start loads
 * the ad, and when the request is pre-cached it also posts a receipt signal to the UI thread and
 * tells the bid coordinator that a pre-cached ad began. Listeners added later go to the adapter,
 * and a received ad is handed on as the wrapper's view.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.mediation.AdMediator;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.layout.SizeN;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMAdView;

import system.Action;

public class RubiconCacheableBannerAdRequest implements ICacheableBannerAdRequest
{
    public static final String ACCOUNT_ID_KEY = "account_id";
    public static final String FASTLANE_ID = "fastlane";

    public final BannerBidCoordinator bidCoordinator;
    public final RubiconBannerAdWrapper adWrapper;
    public final RubiconBannerAdListenerAdapter adListenerAdapter;
    public final IAdExecutionContext adExecutionContext;
    /**
     * When true, start also signals receipt itself after loading, instead of relying only on the
     * SDK's callback.
     */
    public final boolean preCached;

    public static ICacheableBannerAdRequest create(Context context, IAdExecutionContext adExecutionContext,
                                                   BannerBidCoordinator bidCoordinator,
                                                   RFMAdRequest request, boolean preCached)
    {
        final RubiconBannerAdWrapper adWrapper = RubiconBannerAdWrapper.create(context, request);
        // The adapter's constructor registers it on the wrapper, so it must exist before anything
        // can hear the view's events.
        final RubiconBannerAdListenerAdapter adListenerAdapter = new RubiconBannerAdListenerAdapter(adWrapper);

        final RFMAdView adView = adWrapper.getView();
        final SizeN size = new SizeN(request.getRFMAdWidth(), request.getRFMAdHeight());
        // The size comes from the request, not from the laid-out view, and is keyed by the view
        // object in the mediator's static map.
        AdMediator.adViewSizes.put(adView, size);

        return new RubiconCacheableBannerAdRequest(adExecutionContext, bidCoordinator, adWrapper, adListenerAdapter, preCached);
    }

    public RubiconCacheableBannerAdRequest(IAdExecutionContext adExecutionContext,
                                           BannerBidCoordinator bidCoordinator,
                                           RubiconBannerAdWrapper adWrapper,
                                           RubiconBannerAdListenerAdapter adListener,
                                           boolean preCached)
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
        adWrapper.destroyView();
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

        // Requests that are not pre-cached stop after loading, so any receipt then has to come
        // through the view listener.
        if (!preCached)
            return;

        // The signal is posted to the UI thread rather than raised here, so listeners run on that
        // thread.
        adExecutionContext.scheduleOnUiThread(new Action() {
            @Override
            public void Invoke() {
                adWrapper.signalAdReceived();
            }
        });
        // This runs right after scheduling, so the coordinator may be told before the posted
        // signal has run.
        bidCoordinator.onPreCachedAdStarted("rubicon");
    }

    @Override
    public void addListener(IBannerAdUnitListener listener)
    {
        adListenerAdapter.addListener(listener);
    }

    @Override
    public void handleReceivedAd(ICachedBannerAdRequestListener requestListener)
    {
        // Hands the wrapper's view to the cache listener as the received ad.
        requestListener.onReceivedAd(adWrapper.getView());
    }
}
