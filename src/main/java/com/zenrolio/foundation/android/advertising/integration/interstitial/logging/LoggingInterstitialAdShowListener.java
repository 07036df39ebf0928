/*
 * Turns interstitial show callbacks into log lines and analytics events. onDisplay records the
 * display time and logs a display event, and onDismiss later uses that time to log a dismiss event
 * with a bucketed duration and the enabled flag. Both events carry the provider, the context label
 * and the formatted ad unit id. The configuration decides whether event names use the poststitial
 * or the interstitial prefix. Errors are only written to the log.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial.logging;

import android.media.AudioManager;
import android.os.Handler;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import unnamed.DispatchRunnable;
import unnamed.MiscUtils;

public class LoggingInterstitialAdShowListener implements OnAdShowListener {
    public static final Log LOG = LogFactory.createLog("LoggingInterstitialAdShowListener");
    public final String context;
    public final InterstitialAdConfiguration adConfiguration;
    public final ApplicationDelegateBase applicationDelegate = ApplicationDelegateBase.getInstance();
    public final UsageLogger.Instance usageLogger = UsageLogger.Instance;
    /**
     * Wall-clock milliseconds set in onDisplay and subtracted in onDismiss. It stays zero until
     * onDisplay has run.
     */
    public long displayTime;
    /**
     * Copied into the dismiss event. This class never assigns it, so it reads false unless it is
     * set from outside.
     */
    public boolean enabled;

    public LoggingInterstitialAdShowListener(String context, InterstitialAdConfiguration adConfiguration) {
        this.context = context;
        this.adConfiguration = adConfiguration;
    }

    @Override
    public final void onDismiss(AdInfo adInfo) {
        LOG.infoWithArgs("Dismissed interstitial '%s' (%08X)", new Object[]{this.context, adInfo.hashCode()});

        // Example: a display at 10,000 ms and a dismiss at 25,000 ms give 15,000 ms, which
        // getCommonRangeLabel reports as a range label rather than an exact value.
        long timeDiff = System.currentTimeMillis() - this.displayTime;
        String providerName = adInfo.getName();
        boolean enabled = this.enabled;

        String eventName = this.adConfiguration.isPoststitial() ? "PoststitialAdsDismiss" : "InterstitialAdsDismiss";

        AdsAnalyticsEvent event = new AdsAnalyticsEvent(
                eventName,
                new Param[]{
                        MiscUtils.createParam(Param.Companion, "provider", providerName, null),
                        new Param<>("context", this.context),
                        new Param<>("type", LoggingAdUnitIdFormatter.format(this.adConfiguration.getAdUnitId())),
                        new Param<>("timeRange", AnalyticsUtils.getCommonRangeLabel(timeDiff)),
                        new Param<>("enabled", enabled)
                }
        );

        usageLogger.logEvent(event);
    }


    @Override
    public final void onDisplay(AdInfo adInfo) {
        LOG.infoWithArgs("Displaying interstitial '%s' (%08X)", new Object[]{this.context, adInfo.hashCode()});
        this.displayTime = System.currentTimeMillis();

        String providerName = adInfo.getName();
        String eventName = this.adConfiguration.isPoststitial() ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay";

        AdsAnalyticsEvent displayEvent = new AdsAnalyticsEvent(
                eventName,
                new Param[]{
                        MiscUtils.createParam(Param.Companion, "provider", providerName, null),
                        new Param<>("context", this.context),
                        new Param<>("type", LoggingAdUnitIdFormatter.format(this.adConfiguration.getAdUnitId()))
                }
        );

        usageLogger.logEvent(displayEvent);

        // If the music state cannot be read, the exception is reported and playback is treated as
        // stopped, so the delayed action is still posted.
        boolean isMusicPlaying;
        try {
            AudioManager audioManager = (AudioManager) applicationDelegate.getSystemService("audio");
            isMusicPlaying = audioManager.isMusicActive();
        } catch (Exception e) {
            usageLogger.logException(e);
            isMusicPlaying = false;
        }

        if (!isMusicPlaying) {
            // Only when no music is playing, a DispatchRunnable for this listener is posted one
            // second later on a Handler bound to the calling thread's Looper.
            new Handler().postDelayed(new DispatchRunnable(this, 26), 1000L);
        }
    }


    @Override
    public final void onError(String errorDetails, AdInfo adInfo) {
        // Errors produce only a log line, with no analytics event and no change to displayTime.
        LOG.infoWithArgs("Error in interstitial '%s' (%08X)", new Object[]{this.context, adInfo.hashCode()});
    }
}
