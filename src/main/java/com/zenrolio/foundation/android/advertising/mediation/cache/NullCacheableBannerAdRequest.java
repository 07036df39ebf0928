/*
 * Provides one shared NullCacheableBannerAdRequest instance that binds the NullCacheableAdRequest
 * base to the banner listener types, so it can be passed wherever an ICacheableBannerAdRequest is
 * required.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.NullCacheableAdRequest;

public class NullCacheableBannerAdRequest
        extends NullCacheableAdRequest<ICachedBannerAdRequestListener, IBannerAdUnitListener>
        implements ICacheableBannerAdRequest
{
    public static final NullCacheableBannerAdRequest instance = new NullCacheableBannerAdRequest();
}
