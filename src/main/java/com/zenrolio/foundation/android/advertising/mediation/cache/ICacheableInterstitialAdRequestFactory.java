package com.zenrolio.foundation.android.advertising.mediation.cache;

/**
 * Factory whose create method yields cacheable interstitial ad requests.
 */
public interface ICacheableInterstitialAdRequestFactory extends IFactory<ICacheableInterstitialAdRequest>
{
}
