/*
 * Banner request listener that adds a received-ad callback carrying the ad View and a click
 * callback.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache;

import android.view.View;

import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestListener;

public abstract interface ICachedBannerAdRequestListener extends ICachedAdRequestListener
{
    abstract public void onReceivedAd(View view);

    abstract public void onAdClicked();
}
