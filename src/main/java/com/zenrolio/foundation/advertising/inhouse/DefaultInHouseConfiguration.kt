/*
 * Builds an in-house banner view, with both banner configurations null by default, so selection
 * can only give a cross-promo app or nothing unless a subclass overrides them. createView asks a
 * new CrossPromoBannerShowLogic for a choice and maps it to a banner variant. It then builds the
 * view with a click handler that forwards to the variant, and reports the show before returning
 * the view.
 */
package com.zenrolio.foundation.advertising.inhouse

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner
import com.zenrolio.foundation.android.advertising.banner.InHouseConfiguration2
import com.zenrolio.foundation.android.advertising.banner.inhouse.InHouseView
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseSubscribeBannerConfiguration
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseUpgradeBannerConfiguration

/**
 * Implementation of [InHouseConfiguration2] that shows a default promotion when all config settings
 * are null.
 */
public open class DefaultInHouseConfiguration : InHouseConfiguration2 {

    override val subscriptionBannerConfiguration: InHouseSubscribeBannerConfiguration?
        get() = null

    override val upgradeBannerConfiguration: InHouseUpgradeBannerConfiguration?
        get() = null

    override fun shouldDelayBeforeLoading(): Boolean = false

    private fun createInHouseAdVariant(activity: Activity, context: Context, isDarkTheme: Boolean): InHouseAdVariant? {
        // Passing this lets subclasses that supply configurations turn on the subscribe and
        // purchase choices.
        return when (val bannerToShow = CrossPromoBannerShowLogic(context, this).selectBannerToShow()) {
            is BannerToShow.Promote -> CrossPromoBanner(activity, context, bannerToShow.app, isDarkTheme)
            BannerToShow.Purchase -> RemoveAdsBanner(activity, context, this, isDarkTheme)
            BannerToShow.Subscribe -> SubscriptionBanner(activity, context, this, isDarkTheme)
            // Nothing gives null, so createView returns null and no view is built.
            BannerToShow.Nothing -> null
        }
    }

    override fun createView(activity: Activity, context: Context, parent: ViewGroup, isDarkTheme: Boolean): InHouseView? {
        val inHouseAdVariant = createInHouseAdVariant(activity, context, isDarkTheme) ?: return null
        val inHouseView: InHouseView = inHouseAdVariant.createInHouseView(parent) { inHouseAdVariant.onClick() }
        // onShow is called only once a view has been built.
        inHouseAdVariant.onShow()
        return inHouseView
    }
}
