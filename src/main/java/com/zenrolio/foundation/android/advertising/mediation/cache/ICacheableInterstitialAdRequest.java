package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;

/**
 * An interstitial request that can wait in the cache: it loads like any cacheable request and
 * shows its ad when handleShowAd is called. A request with nothing to show (the null request)
 * keeps the defaults: no search modifier, and showing does nothing.
 */
public interface ICacheableInterstitialAdRequest
        extends ICacheableAdRequest<ICachedInterstitialAdRequestListener, IInterstitialAdUnitListener>
{
    /**
     * Callers must accept null, since every request that does not override this returns it.
     */
    default String getSearchModifier()
    {
        return null;
    }

    /**
     * A request with an ad overrides this; the default leaves the request as it is.
     */
    default void handleShowAd()
    {
    }
}
