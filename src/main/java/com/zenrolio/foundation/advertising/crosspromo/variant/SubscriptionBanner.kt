/*
 * The banner that offers the subscription. createCrossPromoView requires the configuration's
 * subscription banner settings and builds a view from them: icon, text, text color and background.
 * onShow and onClick log the subscription events. A click asks the PurchaseBehavior instance's
 * cross-promo configuration to show the offer, tagged with the placement.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoSubscribeBannerConfiguration
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.android.utils.DebounceClickListener
import zenvetec.mobile.discount.calculator.R

/**
 * Banner that offers the subscription; its icon, text and background come from the
 * configuration's subscription banner settings. A tap shows the subscription offer.
 */
internal class SubscriptionBanner(
    activity: Activity,
    context: Context?,
    private val crossPromoConfiguration: CrossPromoConfiguration,
    useDarkTheme: Boolean,
) : CrossPromoAdVariant(activity, context, useDarkTheme) {

    /**
     * requireNotNull throws when the configuration has no subscription banner settings.
     */
    override fun createCrossPromoView(container: ViewGroup, onClickListener: View.OnClickListener): CrossPromoView =
        SubscriptionBannerView(
            container, onClickListener, requireNotNull(crossPromoConfiguration.subscriptionBannerConfiguration)
        )

    override fun onClick() {
        // The placement tag travels with the offer; activity is non-null from this class's
        // constructor.
        PurchaseBehavior.getInstance().crossPromoConfiguration.showPromotion(activity!!, PLACEMENT)
        UsageLogger.logEvent(CrossPromoEvents.createSubscribeBannerClickEvent())
    }

    override fun onShow() {
        UsageLogger.logEvent(CrossPromoEvents.createSubscribeBannerDisplayEvent())
    }

    /**
     * Inner, to reach the outer banner's context and theme flag; its configuration property is the
     * subscription banner settings.
     */
    private inner class SubscriptionBannerView(
        container: ViewGroup,
        onClickListener: View.OnClickListener,
        private val configuration: CrossPromoSubscribeBannerConfiguration,
    ) : CrossPromoView {

        override val view: View =
            LayoutInflater.from(context).inflate(R.layout.in_house_subscription_layout, container, false)

        /**
         * Only the root view takes taps; the layout has no separate button wired here.
         */
        init {
            view.setOnClickListener(DebounceClickListener(onClickListener))
            view.requireViewById<ImageView>(R.id.icon).setImageResource(configuration.iconResId)
            view.requireViewById<TextView>(R.id.text).apply {
                setText(configuration.textResId)
                // The text color is fixed by the settings; setDarkTheme changes only the
                // background.
                setTextColor(ContextCompat.getColor(context, configuration.textColorResId))
            }
            // Loads the starting background; later calls can swap it.
            setDarkTheme(useDarkTheme)
        }

        /**
         * The background is loaded through a context in the chosen night mode, so its light or
         * dark version shows whatever mode the app runs in.
         */
        override fun setDarkTheme(darkTheme: Boolean) {
            // Copied, so the night bits can be changed without touching the context's own
            // configuration.
            val configuration = Configuration(context.resources.configuration)
            // Clears only the night bits and sets the chosen one; a configuration holding
            // NIGHT_YES and TYPE_NORMAL, with darkTheme false, becomes NIGHT_NO and TYPE_NORMAL.
            configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                (if (darkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO)
            // Resources from this context pick night or non-night versions by the chosen mode.
            val uiModeContext = context.createConfigurationContext(configuration)
            // this.configuration is the banner settings; the local configuration shadows it.
            view.background = AppCompatResources.getDrawable(uiModeContext, this.configuration.backgroundResId)
        }
    }

    private companion object {
        /**
         * The placement tag sent with the subscription offer.
         */
        const val PLACEMENT = "crossPromoBanner"
    }
}
