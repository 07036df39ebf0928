/*
 * Wraps its own AdView and listener adapter as a banner request that the mediation cache can
 * start, observe and destroy. start loads a plain request built without the mediation keyword that
 * AdMobAdUnit attaches. Cache listeners are added to the adapter, and handleReceivedAd passes the
 * loaded view to the cache's listener.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.google.android.gms.ads.AdSize;

public class AdmobCacheableBannerAdRequest implements ICacheableBannerAdRequest {
    private final AdMobAdWrapper adWrapper;
    private final AdmobAdListenerAdapter adListenerAdapter;

    private AdmobCacheableBannerAdRequest(AdMobAdWrapper adMobAdWrapper, AdmobAdListenerAdapter admobAdListenerAdapter) {
        this.adWrapper = adMobAdWrapper;
        this.adListenerAdapter = admobAdListenerAdapter;
    }

    /**
     * The string is the ad unit ID; the wrapper may swap it for a test unit when the debug menu
     * asks for test ads.
     */
    public static ICacheableBannerAdRequest create(Context context, String str, AdSize adSize) {
        AdMobAdWrapper adMobAdWrapper = new AdMobAdWrapper(context, str, adSize);
        AdmobAdListenerAdapter admobAdListenerAdapter = new AdmobAdListenerAdapter(adMobAdWrapper.getView());
        return new AdmobCacheableBannerAdRequest(adMobAdWrapper, admobAdListenerAdapter);
    }

    public void destroy() {
        this.adWrapper.destroy();
    }

    public void start() {
        // Uses a fresh default request, so no mediation key from AdMobAdMediator is attached.
        this.adWrapper.loadAd();
    }

    public void addListener(IBannerAdUnitListener iBannerAdUnitListener) {
        this.adListenerAdapter.addListener(iBannerAdUnitListener);
    }

    public void handleReceivedAd(ICachedBannerAdRequestListener iCachedBannerAdRequestListener) {
        // Hands over the very view this request owns, so a later destroy() also destroys the view
        // the listener received.
        iCachedBannerAdRequestListener.onReceivedAd(this.adWrapper.getView());
    }
}
