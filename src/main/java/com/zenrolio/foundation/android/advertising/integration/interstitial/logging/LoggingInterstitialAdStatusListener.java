/*
 * Turns one step of an interstitial request into a log line and, for a received ad, into an
 * analytics event. The ad unit id is shortened only in the log line; the event gets the id whole.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial.logging;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

/**
 * Logs the steps of an interstitial request of one network; a received ad is also an analytics
 * event (InterstitialEvents.createLoadEvent).
 */
public final class LoggingInterstitialAdStatusListener {
    public static final Log LOG = LogFactory.createLog("LoggingInterstitialAdStatusListener");

    private LoggingInterstitialAdStatusListener() {
    }

    public static void logAdStatus(AdStatus.Type type, String adUnitId, boolean isPoststitial, String providerName) {
        // For a poststitial request from provider p for id "acct/unit", the line reads
        // "Poststitial <type> from p for unit".
        LOG.info((isPoststitial ? "Poststitial " : "Interstitial ") + type + " from " + providerName + " for "
                + LoggingAdUnitIdFormatter.format(adUnitId));
        // Only RECEIVED counts as a load; the other steps are logged without an event.
        if (type == AdStatus.Type.RECEIVED) {
            UsageLogger.Instance.logEvent(InterstitialEvents.createLoadEvent(providerName, adUnitId, isPoststitial));
        }
    }
}
