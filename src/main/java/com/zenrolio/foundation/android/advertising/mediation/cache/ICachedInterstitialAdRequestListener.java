/*
 * Interstitial listener with show and dismiss callbacks, which CachedInterstitialAdRequest also
 * sends as a pair when display fails.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestListener;

public abstract interface ICachedInterstitialAdRequestListener extends ICachedAdRequestListener
{
    abstract public void onAdShown();

    abstract public void onAdDismissed();
}
