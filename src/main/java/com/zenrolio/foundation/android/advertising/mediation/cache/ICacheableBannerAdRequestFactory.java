package com.zenrolio.foundation.android.advertising.mediation.cache;

/**
 * Factory whose create method yields cacheable banner ad requests.
 */
public interface ICacheableBannerAdRequestFactory extends IFactory<ICacheableBannerAdRequest>
{
}
