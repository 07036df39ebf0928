/*
 * Turns ad unit lifecycle callbacks into banner analytics events sent through the platform usage
 * logger, tagged with a provider name where one is known. A RECEIVED mediated status remembers the
 * sub-provider name. The next display of a matching ad unit reports that name and then clears it.
 * Initialization and missed-cycle callbacks log nothing.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public abstract class BaseAdUsageLogger implements IAdUsageLogger {
    private static final String AdDisplayed = "BannerAdsDisplay";
    private static final String AdClicked = "BannerAdsClick";
    private static final String AdLoaded = "BannerAdsLoad";
    private static final String AdFailed = "BannerAdsFail";
    private static final String AdRequested = "BannerAdsRequest";

    /**
     * Set only on RECEIVED status as "parent (custom)" and cleared by logAdDisplayed once used;
     * null means no mediated load is waiting.
     */
    private String lastLoadedMediatedAdName;

    private void logBannerProviderEvent(String message, String providerName) {
        getUsageLogger().logEvent(new AdsAnalyticsEvent(message,
                new Param("provider", providerName)));
    }

    public UsageLogger getUsageLogger() {
        return PlatformSpecific.getInstance().getUsageLogger();
    }

    @Override
    public void logAdDisplayed(IAdUnitLogic adUnit) {
        String message = adUnit.getSettingsName();
        if (adUnit.getMediatedAdType() != null) {
            // e.g. settings name "Net" and stored "Net (Sub)": one display event is logged for
            // "Net" here and one for "Net (Sub)" below, and the stored name is cleared.
            if (lastLoadedMediatedAdName != null && lastLoadedMediatedAdName.startsWith(message)) {
                logBannerProviderEvent(AdDisplayed, message);
                message = lastLoadedMediatedAdName;
                lastLoadedMediatedAdName = null;
            }
        }

        logBannerProviderEvent(AdDisplayed, message);
    }

    @Override
    public void logAdExpanded(IAdUnitLogic adUnit, String mediatedAdName) {
        // Keeps only the text after the last dot, so "a.b.Provider" is logged as "Provider"; a
        // null name or one without a dot falls back to the settings name. It is logged under the
        // click event name.
        logBannerProviderEvent(AdClicked, mediatedAdName != null && mediatedAdName.indexOf('.') != -1 ?
                mediatedAdName.substring(mediatedAdName.lastIndexOf('.') + 1) : adUnit.getSettingsName());
    }

    @Override
    public void logAdFailed(IAdUnitLogic adUnit, String errorMessage) {
        // Uses the overload with no provider parameter; the error message is not logged.
        logBannerProviderEvent(AdFailed);
    }

    @Override
    public void logAdLoaded(IAdUnitLogic adUnit, String waterfall) {
        logBannerProviderEvent(AdLoaded, adUnit.getSettingsName());
    }

    @Override
    public void logAdMissedCycle() {

    }

    @Override
    public void logAdRequested(IAdUnitLogic adUnit) {
        logBannerProviderEvent(AdRequested);
    }

    @Override
    public void logEndInitializeAds() {

    }

    @Override
    public void logInternalError(String message, Throwable e) {
        getUsageLogger().logError(message, e);
    }

    @Override
    public void logStartInitializeAds() {

    }

    @Override
    public void logUpdateMediatedProviderStatus(String parentProvider, String customProvider, AdStatus status) {
        // e.g. parent "Net" and custom "Sub" give "Net (Sub)".
        String name = parentProvider + " (" + customProvider + ")";
        // Status types other than these three log nothing.
        switch (status.getType()) {
            case REQUESTING:
                logBannerProviderEvent(AdRequested, name);
                break;
            case RECEIVED:
                logBannerProviderEvent(AdLoaded, name);
                lastLoadedMediatedAdName = name;
                break;
            case FAILED:
                logBannerProviderEvent(AdFailed, name);
                break;
        }
    }

    private void logBannerProviderEvent(String status) {
        getUsageLogger().logEvent(new AdsAnalyticsEvent(status));
    }
}
