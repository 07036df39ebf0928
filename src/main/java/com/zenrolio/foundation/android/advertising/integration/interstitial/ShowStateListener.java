/*
 * Sits between a dispatcher's show callbacks and the caller's listener, passing each event on
 * first and then updating the shared state in BaseInterstitialAds. A display stores the
 * elapsedRealtime timestamp both in memory and in settings, which feeds the frequency cap and is
 * reloaded by start(). An error or a dismissal resets activityClosedManually and removes the
 * activity-pause callbacks that showAd registered.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.os.SystemClock;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdShowListener;
import com.zenrolio.foundation.android.advertising.revenue.AdType;

class ShowStateListener implements OnAdShowListener {
    public final BaseInterstitialAds ads;
    public final LoggingInterstitialAdShowListener listener;
    public final InterstitialAdConfiguration configuration;

    public ShowStateListener(BaseInterstitialAds ads, LoggingInterstitialAdShowListener listener, InterstitialAdConfiguration configuration) {
        this.ads = ads;
        this.listener = listener;
        this.configuration = configuration;
    }

    @Override
    public final void onDisplay(AdInfo ad) {

        listener.onDisplay(ad);
        final long elapsedRealtime = SystemClock.elapsedRealtime();

        // Keyed by ad unit ID, so the next getRemainingCapSeconds call for this unit counts from
        // this moment.
        ads.lastShowTimestamps.put(configuration.getAdUnitId(), elapsedRealtime);

        final String format2 = "inter-show-timestamp-" + configuration.getAdUnitId();
        ads.settings.putLong2(format2, elapsedRealtime);
        configuration.isPoststitial();
    }

    @Override
    public final void onError(String message, AdInfo ad) {
        listener.onError(message, ad);
        ads.activityClosedManually = false;
        ApplicationDelegateBase.getInstance().unregisterActivityLifecycleCallbacks(ads.lifecycleCallbacks);
    }

    @Override
    public final void onDismiss(AdInfo ad) {
        listener.onDismiss(ad);
        AdLifecycleLogger.onAdClosed("ExitApp", ad.getName(), AdType.INTERSTITIAL);
        // Copied before the reset so this show's value is kept locally while the shared flag is
        // cleared for the next show.
        final boolean activityClosedManually = ads.activityClosedManually;
        ads.activityClosedManually = false;
        ApplicationDelegateBase.getInstance().unregisterActivityLifecycleCallbacks(ads.lifecycleCallbacks);
        if (!activityClosedManually) {
            configuration.isPoststitial();
        }
    }
}
