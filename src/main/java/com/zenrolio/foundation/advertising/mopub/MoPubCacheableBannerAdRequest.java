/*
 * Adapts a MoPub banner to the cacheable banner request interface by pairing a MoPubAdWrapper with
 * a MoPubAdListenerAdapter that relays the wrapper's events to added listeners. create builds the
 * wrapper, records its size in AdMediator.viewSizes, and wires in the listener adapter and the
 * helper factory. start then triggers loadAd, and handleReceivedAd passes the wrapper itself to
 * the cache listener.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.mediation.AdMediator;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.layout.SizeN;

public class MoPubCacheableBannerAdRequest implements ICacheableBannerAdRequest {
    public final MoPubAdListenerAdapter adListenerAdapter;
    public final MoPubAdWrapper adWrapper;

    public MoPubCacheableBannerAdRequest(MoPubAdWrapper adWrapper, MoPubAdListenerAdapter adListenerAdapter) {
        this.adWrapper = adWrapper;
        this.adListenerAdapter = adListenerAdapter;
    }

    public static ICacheableBannerAdRequest create(Activity activity, BannerBidCoordinator bidCoordinator, String adUnitId, IUserTargetingInformation targetingInformation, SizeN size, IMediatedAdHelperFactory factory) {
        MoPubAdWrapper wrapper = new MoPubAdWrapper(activity, bidCoordinator, adUnitId, targetingInformation, size);
        // The size is keyed by the wrapper instance and stored before any load starts, so it can
        // be looked up as soon as the wrapper exists.
        AdMediator.viewSizes.put(wrapper, size);
        MoPubAdListenerAdapter adapter = new MoPubAdListenerAdapter(wrapper);
        wrapper.setBannerAdListener(adapter);
        wrapper.setMediatedAdHelperFactory(factory);
        return new MoPubCacheableBannerAdRequest(wrapper, adapter);
    }

    public void start() {
        adWrapper.loadAd();
    }

    public void addListener(IBannerAdUnitListener listener) {
        adListenerAdapter.addListener(listener);
    }

    public void destroy() {
        adWrapper.destroy();
    }

    public String getSearchModifier() {
        return adWrapper.getSearchModifier();
    }

    public void handleReceivedAd(ICachedBannerAdRequestListener listener) {
        // Hands over the wrapper itself, whereas the interstitial request only signals that an ad
        // arrived.
        listener.onReceivedAd(adWrapper);
    }
}
