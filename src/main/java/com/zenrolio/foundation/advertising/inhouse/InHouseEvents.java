/*
 * Builds the analytics events for in-house banners: one display event and one click event for each
 * of the three banner kinds. Only the cross-promotion events carry the promoted app's name.
 */
package com.zenrolio.foundation.advertising.inhouse;

import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;

public class InHouseEvents {

    /**
     * Both cross-promo events put the name under the same "app" key, while the four remove-ads and
     * subscription events carry no parameters.
     */
    public static AnalyticsEvent createPromoBannerDisplayEvent(String promotedAppName) {
        return new AdsAnalyticsEvent("CrossPromoBannerDisplay", new Param("app", promotedAppName));
    }

    public static AnalyticsEvent createPromoBannerClickEvent(String promotedAppName) {
        return new AdsAnalyticsEvent("CrossPromoBannerClick", new Param("app", promotedAppName));
    }

    public static AnalyticsEvent createRemoveAdsBannerDisplayEvent() {
        return new AdsAnalyticsEvent("RemoveAdsBannerDisplay");
    }

    public static AnalyticsEvent createRemoveAdsBannerClickEvent() {
        return new AdsAnalyticsEvent("RemoveAdsBannerClick");
    }

    public static AnalyticsEvent createSubscribeBannerDisplayEvent() {
        return new AdsAnalyticsEvent("SubscriptionBannerDisplay");
    }

    public static AnalyticsEvent createSubscribeBannerClickEvent() {
        return new AdsAnalyticsEvent("SubscriptionBannerClick");
    }
}
