/*
 * Interstitial cached request contract that adds show, which CachedInterstitialAdRequest acts on
 * only after completion.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequest;

public interface ICachedInterstitialAdRequest extends ICachedAdRequest<ICachedInterstitialAdRequestListener>
{

    public void show();
}
