/*
 * Adapts a MoPub interstitial to the cacheable interstitial request interface. create builds a
 * MoPubInterstitialAdWrapper and a listener adapter that relays the wrapper's events to registered
 * IInterstitialAdUnitListener instances. It also stores the helper factory in the interstitial's
 * local extras. start begins loading, handleShowAd displays the ad and destroy releases the
 * wrapper. handleReceivedAd only notifies the cache listener, because the loaded ad stays inside
 * the wrapper until it is shown.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;

public class MoPubCacheableInterstitialAdRequest implements ICacheableInterstitialAdRequest {
    public final MoPubInterstitialAdListenerAdapter adListenerAdapter;
    public final MoPubInterstitialAdWrapper adWrapper;

    public MoPubCacheableInterstitialAdRequest(MoPubInterstitialAdWrapper adWrapper, MoPubInterstitialAdListenerAdapter adListenerAdapter) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    public static ICacheableInterstitialAdRequest create(Activity activity, InterstitialBidCoordinator bidCoordinator, String adUnitId, IUserTargetingInformation targetingInformation, IMediatedAdHelperFactory factory) {
        MoPubInterstitialAdWrapper wrapper = new MoPubInterstitialAdWrapper(activity, bidCoordinator, adUnitId, targetingInformation);
        MoPubInterstitialAdListenerAdapter adapter = new MoPubInterstitialAdListenerAdapter(wrapper);
        wrapper.setListener(adapter);
        wrapper.setMediatedAdHelperFactory(factory);
        return new MoPubCacheableInterstitialAdRequest(wrapper, adapter);
    }

    public void start() {
        adWrapper.load();
    }

    public void addListener(IInterstitialAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    public void destroy() {
        adWrapper.destroy();
    }

    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    public void handleShowAd() {
        adWrapper.show();
    }

    public void handleReceivedAd(ICachedInterstitialAdRequestListener listener) {
        listener.onReceivedAd();
    }
}
