/*
 * An AdMob listener that records each ad callback as a "NativeAds" analytics event through the
 * usage logger, then passes the callback to the SDK's base listener. Static factories build one
 * event per status; the failure event also carries an error text from decodeErrorCode, which
 * subclasses may override to give a readable reason.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.google.android.gms.ads.AdListener;

public class LoggingNativeAdsListener extends AdListener {

    public static class NativeAdsEvent extends AnalyticsEvent {

        public NativeAdsEvent(Param... params) {
            // Every event from this listener shares the "NativeAds" name and differs only in its
            // parameters.
            super("NativeAds", params);
        }
    }

    public static AnalyticsEvent createNativeAdsAdClicked() {
        return new NativeAdsEvent(new Param<String>("Status", "Ad clicked"));
    }

    public static AnalyticsEvent createNativeAdsAdImpression() {
        return new NativeAdsEvent(new Param<String>("Status", "Ad impression"));
    }

    public static AnalyticsEvent createNativeAdsAdLeftApplication() {
        return new NativeAdsEvent(new Param<String>("Status", "Ad left application"));
    }

    public static AnalyticsEvent createNativeAdsAdLoaded() {
        return new NativeAdsEvent(new Param<String>("Status", "Ad loaded"));
    }

    public static AnalyticsEvent createNativeAdsAdOpened() {
        return new NativeAdsEvent(new Param<String>("Status", "Ad opened"));
    }

    public static AnalyticsEvent createNativeAdsClosed() {
        return new NativeAdsEvent(new Param<String>("Status", "Closed"));
    }

    public static AnalyticsEvent createNativeAdsFailedToLoad(String reason) {
        // The only event with two parameters: the status and the decoded error text.
        return new NativeAdsEvent(new Param<String>("Status", "Failed to load"),
                new Param<String>("Error", reason));
    }

    /**
     * Every callback calls this logger without a check, so it must not be null.
     */
    public final IUsageLogger logger;

    public LoggingNativeAdsListener(IUsageLogger logger) {
        this.logger = logger;
    }

    public String decodeErrorCode(int errorCode) {
        // Default text is the raw code, so code 3 is logged as "Error: 3".
        return String.format("Error: %d", errorCode);
    }

    @Override
    public void onAdClicked() {
        // Each callback logs its event first and then calls the base implementation.
        logger.logEvent(createNativeAdsAdClicked());
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        logger.logEvent(createNativeAdsClosed());
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        logger.logEvent(createNativeAdsFailedToLoad(decodeErrorCode(errorCode)));
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdImpression() {
        logger.logEvent(createNativeAdsAdImpression());
        super.onAdImpression();
    }

    @Override
    public void onAdLeftApplication() {
        logger.logEvent(createNativeAdsAdLeftApplication());
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        logger.logEvent(createNativeAdsAdLoaded());
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        logger.logEvent(createNativeAdsAdOpened());
        super.onAdOpened();
    }
}
