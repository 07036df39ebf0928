/*
 * Reacts to a controller's ad becoming ready by scheduling a debug log line on the shared handler
 * for when that unit's frequency cap runs out. It reads the cap through
 * BaseInterstitialAds.getRemainingCapSeconds, and it ignores load events and not-ready signals.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;

public class FrequencyCapReadyListener implements AdReadyListener
{
    public final BaseInterstitialAds ads;
    public final InterstitialAdConfiguration configuration;

    public FrequencyCapReadyListener(BaseInterstitialAds ads, InterstitialAdConfiguration configuration){
        this.ads = ads;
        this.configuration = configuration;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdReady(boolean ready) {
        if(ready){
            BaseInterstitialAds ads = this.ads;
            InterstitialAdConfiguration configuration = this.configuration;
            long remainingCapSeconds = ads.getRemainingCapSeconds(configuration);
            if(remainingCapSeconds > 0){
                // The runnable only marks the moment the cap expires: a ready ad is shown by the
                // next showAd call.
                Runnable runnable = () -> BaseInterstitialAds.log.debug("Frequency cap passed for " + configuration.getAdUnitId());
                // Converts seconds to milliseconds: 15 remaining seconds gives a 15,000 ms delay.
                long timeoutMillis = (remainingCapSeconds * 1000);
                ads.handler.postDelayed(runnable, timeoutMillis);
            }
        }
    }
}
