package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestCreationHelper;

/**
 * Fixes both type parameters of the generic cached-request creation helper to the cacheable and
 * cached banner request types.
 */
public interface ICachedBannerAdRequestCreationHelper extends ICachedAdRequestCreationHelper<ICacheableBannerAdRequest, ICachedBannerAdRequest>
{
}
