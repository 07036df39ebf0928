/*
 * No-op InterstitialAds: show and stop do nothing, while showAdMobInterstitial fails at once
 * through its listener.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdShowListener;

public class NullInterstitialAds implements InterstitialAds {

    @Override
    public final void show(Activity activity, InterstitialAdConfiguration... adConfiguration) {
    }

    @Override
    public final void stop() {

    }

    @Override
    public final void showAdMobInterstitial(
    AdMobInterstitialAdConfiguration configuration,
    LoggingInterstitialAdShowListener listener) {
        // Calling onError rather than staying silent gives a caller that waits on the listener a
        // result; AdInfo.EmptyInfo is passed because no ad exists.
        listener.onError("Null InterstitialAds implementation", AdInfo.EmptyInfo);
    }
}
