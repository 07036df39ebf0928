package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;

/**
 * An interstitial request of one network that the bid cache can hold until its ad is shown.
 */
public interface ICacheableInterstitialAdRequest extends ICacheableAdRequest<ICachedInterstitialAdRequestListener, IInterstitialAdUnitListener> {
    /**
     * What the mediator adds to its search status for this request; none by default.
     */
    default String getSearchModifier() {
        return null;
    }

    /**
     * Shows the loaded ad; a request that never loads one has nothing to show.
     */
    default void handleShowAd() {
    }
}
