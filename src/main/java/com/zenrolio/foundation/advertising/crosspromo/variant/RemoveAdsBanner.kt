/*
 * The banner that offers the remove-ads purchase. Its view is a CrossPromoUpgradeView built from
 * the passed configuration's upgrade banner settings. onShow and onClick log the remove-ads
 * events, and a click asks the PurchaseBehavior instance's cross-promo configuration to show the
 * upgrade offer.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents
import com.zenrolio.foundation.advertising.crosspromo.view.CrossPromoUpgradeView
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.android.utils.DebounceClickListener

/**
 * Banner that offers the remove-ads purchase, drawn from the configuration's upgrade banner
 * settings. A tap shows the upgrade offer.
 */
internal class RemoveAdsBanner(
    activity: Activity,
    context: Context?,
    private val crossPromoConfiguration: CrossPromoConfiguration,
    useDarkTheme: Boolean,
) : CrossPromoAdVariant(activity, context, useDarkTheme) {

    /**
     * requireNotNull throws when the configuration has no upgrade banner settings, so this variant
     * needs them set before it is built.
     */
    override fun createCrossPromoView(container: ViewGroup, onClickListener: View.OnClickListener): CrossPromoView {
        val view = CrossPromoUpgradeView(
            context, requireNotNull(crossPromoConfiguration.upgradeBannerConfiguration), useDarkTheme
        )
        // Both taps go through DebounceClickListener, each with its own wrapper.
        view.setOnClickListener(DebounceClickListener(onClickListener))
        // The button takes its own taps, so it gets the listener too.
        view.button.setOnClickListener(DebounceClickListener(onClickListener))
        return view
    }

    override fun onClick() {
        // The offer comes from the PurchaseBehavior instance's configuration, not from the one
        // this banner was built with; activity is non-null from this class's constructor.
        PurchaseBehavior.getInstance().crossPromoConfiguration.showUpgradePromotion(activity!!)
        UsageLogger.logEvent(CrossPromoEvents.createRemoveAdsBannerClickEvent())
    }

    override fun onShow() {
        UsageLogger.logEvent(CrossPromoEvents.createRemoveAdsBannerDisplayEvent())
    }
}
