/*
 * Declares an in-house banner configuration that can also build its own promo view, plus a shared
 * no-op instance.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoSubscribeBannerConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoUpgradeBannerConfiguration

/**
 * Extends InHouseConfiguration with view creation. A null CrossPromoView means there is nothing
 * in-house to show.
 */
public interface InHouseConfiguration2 : InHouseConfiguration {
    /**
     * Only activity is non-null. Context and parent are nullable, so an implementation must handle
     * their absence.
     */
    public fun createView(activity: Activity, context: Context?, parent: ViewGroup?, routeViewClicksToParent: Boolean): CrossPromoView?

    companion object {
        // Every member returns null or false, so callers using EMPTY get no view, no subscription
        // or upgrade banner configuration, and no delay before loading.
        val EMPTY = object : InHouseConfiguration2 {
            override fun createView(
                activity: Activity,
                context: Context?,
                parent: ViewGroup?,
                routeViewClicksToParent: Boolean
            ): CrossPromoView? = null
            override fun getSubscriptionBannerConfiguration(): CrossPromoSubscribeBannerConfiguration? = null
            override fun getUpgradeBannerConfiguration(): CrossPromoUpgradeBannerConfiguration? = null
            override fun shouldDelayBeforeLoading(): Boolean = false
        }
    }
}
