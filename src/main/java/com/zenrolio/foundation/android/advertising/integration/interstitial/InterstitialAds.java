/*
 * Contract for showing interstitial ads. show takes an activity and any number of configurations,
 * and stop ends display. showAdMobInterstitial shows an AdMob configuration and reports its
 * outcome through a logging listener.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdShowListener;

public interface InterstitialAds {
    void show(Activity activity, InterstitialAdConfiguration... adConfiguration);

    void stop();

    void showAdMobInterstitial(AdMobInterstitialAdConfiguration adMobInterstitialAdConfiguration, LoggingInterstitialAdShowListener adShowListener);
}
