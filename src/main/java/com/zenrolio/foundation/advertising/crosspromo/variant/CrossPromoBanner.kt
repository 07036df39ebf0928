/*
 * The banner that promotes another app. createCrossPromoView inflates the in-house banner layout
 * and fills it from the CrossPromoBannerApp's icon, title and description. onShow and onClick log
 * events that name the app in US English. onClick also announces the store visit and opens the
 * app's Play Store page. The nested view and both callbacks read the context, activity and theme
 * flag held by CrossPromoAdVariant.
 */
package com.zenrolio.foundation.advertising.crosspromo.variant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zenrolio.foundation.advertising.crosspromo.CrossPromoEvents
import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.market.GooglePlayAppStore.GooglePlayStoreIntent
import com.zenrolio.foundation.android.notifications.LocalEventDispatcher
import com.zenrolio.foundation.android.utils.DebounceClickListener
import com.zenrolio.foundation.android.utils.IntentActivityUtils
import com.zenrolio.foundation.android.utils.PackageUtils
import java.util.Locale
import zenvetec.mobile.discount.calculator.R

/**
 * Banner that promotes another app; a tap opens the app's store page, tagged with this app as the
 * source and [CAMPAIGN_NAME].
 */
internal class CrossPromoBanner(
    activity: Activity,
    context: Context?,
    private val appToPromote: CrossPromoBannerApp,
    useDarkTheme: Boolean,
) : CrossPromoAdVariant(activity, context, useDarkTheme) {

    /**
     * Each call makes a new view; the same listener serves the whole banner and its install
     * button.
     */
    override fun createCrossPromoView(container: ViewGroup, onClickListener: View.OnClickListener): CrossPromoView =
        CrossPromoBannerView(container, onClickListener)

    override fun onClick() {
        // The base field is nullable, but this class's constructor takes a non-null Activity, so
        // the assertion holds.
        val activity = activity!!
        // Dispatched before the store opens, so local listeners hear of the visit while the app is
        // still in front.
        LocalEventDispatcher.dispatch(LocalEventDispatcher.Event.GoToAppStore)
        // The arguments are the promoted app's package, this app's own package as the source, and
        // the campaign tag.
        val intent = GooglePlayStoreIntent(
            activity, appToPromote.zenrolioApp.packageName, PackageUtils.getPackageName(activity), CAMPAIGN_NAME
        )
        // The store page starts in a task of its own rather than on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        IntentActivityUtils.startActivity(activity, intent)
        // Logged after the launch is started, with the same English name as the display event.
        UsageLogger.logEvent(CrossPromoEvents.createPromoBannerClickEvent(appNameInEnglish()))
    }

    override fun onShow() {
        UsageLogger.logEvent(CrossPromoEvents.createPromoBannerDisplayEvent(appNameInEnglish()))
    }

    /**
     * The promoted app's name in US English, so the events name the app the same way whatever
     * language the user runs.
     */
    private fun appNameInEnglish(): String {
        // The copy is edited, so the context's own configuration and the user's language stay as
        // they were.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.US)
        // A context built from the copy resolves strings as for US English; the banner itself
        // still shows text in the user's language.
        return context.createConfigurationContext(configuration).resources
            .getString(appToPromote.zenrolioApp.titleResId)
    }

    /**
     * An inner class, so it reads the outer banner's context, app and theme flag.
     */
    private inner class CrossPromoBannerView(
        container: ViewGroup,
        onClickListener: View.OnClickListener,
    ) : CrossPromoView {

        /**
         * Inflated with the container as parent only for its layout parameters; it is not
         * attached, which the base contract expects.
         */
        override val view: View =
            LayoutInflater.from(context).inflate(R.layout.in_house_banner_layout, container, false)

        /**
         * requireViewById throws when the layout lacks the id, so a layout change fails at once
         * rather than later on a null.
         */
        private val title: TextView = view.requireViewById(R.id.in_house_title)
        private val description: TextView = view.requireViewById(R.id.in_house_description)
        private val installButton: MaterialButton = view.requireViewById(R.id.in_house_install_button)

        init {
            // The whole banner and its install button lead to the same click.
            view.setOnClickListener(DebounceClickListener(onClickListener))
            installButton.setOnClickListener(DebounceClickListener(onClickListener))
            // The shown icon and texts come from the banner entry; the events use the zenrolioApp
            // title instead.
            view.requireViewById<ImageView>(R.id.in_house_icon).setImageResource(appToPromote.iconResId)
            title.setText(appToPromote.titleResId)
            description.setText(appToPromote.descriptionResId)
            // Sets the starting theme; the same method can switch it later on this view.
            setDarkTheme(useDarkTheme)
        }

        /**
         * Every color is set on each call, so switching from dark back to light leaves none of the
         * dark colors behind.
         */
        override fun setDarkTheme(darkTheme: Boolean) {
            view.setBackgroundResource(
                if (darkTheme) R.color.in_house_banner_background_dark else R.color.in_house_banner_background
            )
            installButton.backgroundTintList = ColorStateList.valueOf(
                color(if (darkTheme) R.color.in_house_banner_button_bg_dark else R.color.in_house_banner_button_bg)
            )
            installButton.setTextColor(
                color(if (darkTheme) R.color.in_house_banner_button_text_dark else R.color.in_house_banner_button_text)
            )
            title.setTextColor(color(if (darkTheme) R.color.redist_text_primary_dark else R.color.redist_text_primary))
            description.setTextColor(
                color(if (darkTheme) R.color.redist_text_secondary_dark else R.color.redist_text_secondary)
            )
        }

        /**
         * Resolves against the banner's context, so colors follow that context's theme.
         */
        private fun color(resId: Int): Int = ContextCompat.getColor(context, resId)
    }

    private companion object {
        const val CAMPAIGN_NAME = "CrossPromoBanner"
    }
}
