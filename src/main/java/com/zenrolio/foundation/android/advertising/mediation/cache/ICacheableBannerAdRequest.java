/*
 * Fixes the generic cacheable request contract to the banner listener types
 * ICachedBannerAdRequestListener and IBannerAdUnitListener, adding no members.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;

public interface ICacheableBannerAdRequest extends ICacheableAdRequest<ICachedBannerAdRequestListener, IBannerAdUnitListener>
{
}
