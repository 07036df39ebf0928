/*
 * Provides one shared NullCacheableInterstitialAdRequest instance that binds the
 * NullCacheableAdRequest base to the interstitial listener types, so it can be passed wherever an
 * ICacheableInterstitialAdRequest is required.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.NullCacheableAdRequest;

public class NullCacheableInterstitialAdRequest
        extends NullCacheableAdRequest<ICachedInterstitialAdRequestListener, IInterstitialAdUnitListener>
        implements ICacheableInterstitialAdRequest
{
    public static final NullCacheableInterstitialAdRequest instance = new NullCacheableInterstitialAdRequest();
}
