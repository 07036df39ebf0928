/*
 * Builds the analytics event of each cross-promo banner's display and click as an
 * AdsAnalyticsEvent; the variant banners pass these to UsageLogger from their onShow and onClick.
 */
package com.zenrolio.foundation.advertising.crosspromo

import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.Param

/**
 * Analytics events of the cross-promo banners; the names and the "app" parameter key are what
 * reports group by.
 */
object CrossPromoEvents {

    /**
     * The promoted app's name goes in as the "app" parameter; CrossPromoBanner passes its US
     * English name, so one app shows under one name in reports.
     */
    @JvmStatic
    fun createPromoBannerDisplayEvent(promotedAppName: String): AnalyticsEvent =
        AdsAnalyticsEvent("CrossPromoBannerDisplay", Param("app", promotedAppName))

    @JvmStatic
    fun createPromoBannerClickEvent(promotedAppName: String): AnalyticsEvent =
        AdsAnalyticsEvent("CrossPromoBannerClick", Param("app", promotedAppName))

    /**
     * The remove-ads, subscription and Black Friday events carry no parameter.
     */
    @JvmStatic
    fun createRemoveAdsBannerDisplayEvent(): AnalyticsEvent = AdsAnalyticsEvent("RemoveAdsBannerDisplay")

    @JvmStatic
    fun createRemoveAdsBannerClickEvent(): AnalyticsEvent = AdsAnalyticsEvent("RemoveAdsBannerClick")

    @JvmStatic
    fun createSubscribeBannerDisplayEvent(): AnalyticsEvent = AdsAnalyticsEvent("SubscriptionBannerDisplay")

    @JvmStatic
    fun createSubscribeBannerClickEvent(): AnalyticsEvent = AdsAnalyticsEvent("SubscriptionBannerClick")

    @JvmStatic
    fun createBlackFridayBannerDisplayEvent(): AnalyticsEvent = AdsAnalyticsEvent("BlackFridayBannerDisplay")

    @JvmStatic
    fun createBlackFridayBannerClickEvent(): AnalyticsEvent = AdsAnalyticsEvent("BlackFridayBannerClick")
}
