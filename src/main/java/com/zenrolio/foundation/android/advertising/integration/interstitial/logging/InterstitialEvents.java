/*
 * Builds the analytics event recorded when an interstitial or poststitial ad loads, tagged with
 * the provider name and the formatted ad unit id.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial.logging;

import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

import unnamed.MiscUtils;

public final class InterstitialEvents
{
    public static AdsAnalyticsEvent createLoadEvent(String providerName, String adUnitId, boolean isPoststitial)
    {
        // Poststitial and interstitial loads are logged under separate event names, so the two can
        // be told apart in analytics.
        String eventName = isPoststitial ? "PoststitialAdsLoad" : "InterstitialAdsLoad";
        String formattedAdUnit = LoggingAdUnitIdFormatter.format(adUnitId);

        Param[] params = new Param[]{
                MiscUtils.createParam(Param.Companion, "provider", providerName, null),
                new Param<>("type", formattedAdUnit)
        };

        return new AdsAnalyticsEvent(eventName, params);
    }


}
