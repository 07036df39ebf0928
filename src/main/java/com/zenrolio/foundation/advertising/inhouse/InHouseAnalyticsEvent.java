/*
 * Builds analytics events for in-house ads, using the ad type to choose the event category and a
 * Status parameter to tell the outcomes apart.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

public class InHouseAnalyticsEvent {

    /**
     * Maps each in-house ad kind to the analytics category its events are filed under.
     */
    public enum AdType {
        BANNER("InHouseAds"),
        INTERSTITIAL("InHouseInterstitialAds");
        
        public final String eventCategory;

        private AdType(String str) {
            this.eventCategory = str;
        }
    }

    public static AnalyticsEvent createInstalledEvent(AdType adType, String appId) {
        return new AnalyticsEvent(adType.eventCategory, new Param("Status", "Installed"), new Param("App id", appId));
    }

    /**
     * A no-fill event names no app, so only the Status parameter is sent.
     */
    public static AnalyticsEvent createNoFillEvent(AdType adType) {
        return new AnalyticsEvent(adType.eventCategory, new Param("Status", "NoFill"));
    }

    /**
     * Uses the same parameter set as createClickedEvent and differs only in the Status value; the
     * counter is boxed to a Long for the Param.
     */
    public static AnalyticsEvent createDisplayedEvent(AdType adType, String appId, long showCounter) {
        return new AnalyticsEvent(adType.eventCategory, new Param("Status", "Displayed"), new Param("App id", appId), new Param("Show counter", Long.valueOf(showCounter)));
    }

    public static AnalyticsEvent createClickedEvent(AdType adType, String appId, long showCounter) {
        return new AnalyticsEvent(adType.eventCategory, new Param("Status", "Clicked"), new Param("App id", appId), new Param("Show counter", Long.valueOf(showCounter)));
    }
}
