/*
 * Binds the cached request contract to ICachedBannerAdRequestListener without adding any members.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequest;

public interface ICachedBannerAdRequest extends ICachedAdRequest<ICachedBannerAdRequestListener>
{
}
