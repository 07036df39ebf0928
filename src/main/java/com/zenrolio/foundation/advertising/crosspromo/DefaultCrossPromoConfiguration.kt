/*
 * Builds the cross-promo banner view by asking CrossPromoBannerShowLogic, which is handed this
 * configuration, which banner to show, then mapping that answer to a CrossPromoAdVariant that
 * creates its own view. createView creates the view first and only then calls onShow on the
 * variant. Taps go through onBannerClick to the variant's onClick. The Black Friday, subscription
 * and upgrade getters return null here, and the postpone flag is fixed at construction; because
 * the class is open, subclasses can override these.
 */
package com.zenrolio.foundation.advertising.crosspromo

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.zenrolio.foundation.advertising.crosspromo.variant.BlackFridayBanner
import com.zenrolio.foundation.advertising.crosspromo.variant.CrossPromoAdVariant
import com.zenrolio.foundation.advertising.crosspromo.variant.CrossPromoBanner
import com.zenrolio.foundation.advertising.crosspromo.variant.RemoveAdsBanner
import com.zenrolio.foundation.advertising.crosspromo.variant.SubscriptionBanner
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoBlackFridayBannerConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoSubscribeBannerConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoUpgradeBannerConfiguration

/**
 * Provides logic for choosing banners for the CrossPromo operations.
 */
internal open class DefaultCrossPromoConfiguration(
    private val postponeCrossPromoAdShowing: Boolean = false
) : CrossPromoConfiguration {

    /**
     * Returns null here; BlackFridayBanner reads this same configuration and falls back to an
     * empty placeholder view when it is null.
     */
    override fun getBlackFridayBannerConfiguration(): CrossPromoBlackFridayBannerConfiguration? {
        return null
    }

    override fun getSubscriptionBannerConfiguration(): CrossPromoSubscribeBannerConfiguration? {
        // Subscription banner is not enabled in the CrossPromo by default.
        return null
    }

    override fun getUpgradeBannerConfiguration(): CrossPromoUpgradeBannerConfiguration? {
        // Banner for promotion of a remove ads purchase option
        // is not enabled in the CrossPromo by default.
        return null
    }

    override fun createView(
        activity: Activity,
        context: Context,
        container: ViewGroup,
        useDarkTheme: Boolean
    ): CrossPromoView? {
        // Without a variant, createView returns null, so no view is built and onShow is not
        // called.
        val crossPromoAdVariant =
            createCrossPromoAdVariant(activity, context, useDarkTheme) ?: return null
        // The listener captures this variant, so a tap reaches the same instance that built the
        // view.
        val crossPromoView = crossPromoAdVariant.createCrossPromoView(
            container, View.OnClickListener { view -> onBannerClick(crossPromoAdVariant, view) }
        )
        // This runs after the view exists; for BlackFridayBanner it logs the display event even
        // when that view is the empty placeholder.
        crossPromoAdVariant.onShow()
        return crossPromoView
    }

    /**
     * Choose currently active CrossPromo ad banner.
     *
     * @return specific implementation of CrossPromoAdVariant or null.
     */
    private fun createCrossPromoAdVariant(
        activity: Activity,
        context: Context,
        useDarkTheme: Boolean
    ): CrossPromoAdVariant? {
        // A new selector is built on each call and receives this instance, including any subclass
        // overrides of the getters above.
        val crossPromoBannerConfiguration = CrossPromoBannerShowLogic(context, this)

        val banner = crossPromoBannerConfiguration.selectBannerToShow()
        // The when has no else branch, so every BannerToShow case must have a branch here.
        return when (banner) {
            is BannerToShow.Promote -> {
                CrossPromoBanner(activity, context, banner.app, useDarkTheme)
            }

            BannerToShow.Nothing -> {
                null
            }

            BannerToShow.Subscribe -> {
                SubscriptionBanner(activity, context, this, useDarkTheme)
            }

            BannerToShow.Purchase -> {
                RemoveAdsBanner(activity, context, this, useDarkTheme)
            }

            BannerToShow.BlackFriday -> {
                // Unlike the other variants it gets no Context; it takes this configuration to
                // read the active sales period when its view is created.
                BlackFridayBanner(activity, this, useDarkTheme)
            }
        }
    }

    /**
     * Returns the constructor value, which defaults to false.
     */
    override fun postponeCrossPromoAdShowing(): Boolean {
        return postponeCrossPromoAdShowing
    }

    companion object {
        /**
         * A tap on a banner's view: the banner's own click handling.
         */
        @JvmStatic
        fun onBannerClick(crossPromoAdVariant: CrossPromoAdVariant, view: View) {
            crossPromoAdVariant.onClick()
        }
    }
}
