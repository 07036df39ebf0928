package com.zenrolio.foundation.android.advertising.integration

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zenrolio.foundation.android.advertising.banner.BannerAdConfiguration
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainerConfiguration
import com.zenrolio.foundation.android.advertising.banner.BannerAdLoadListener
import com.zenrolio.foundation.android.advertising.banner.BannerAdView
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.layout.SizeN

/**
 * The banner area of one activity: a banner from [adConfiguration] inside [container], a separator
 * line on the side the container configuration names, and the cross-promo view underneath until an
 * ad loads. setActive follows the activity's resume and pause; destroy releases the banner.
 */
open class ZenrolioAds(
    private val activity: Activity,
    private val container: FrameLayout,
    private val adConfiguration: BannerAdConfiguration,
    private val crossPromoConfiguration: CrossPromoConfiguration,
    private val containerConfiguration: BannerAdContainerConfiguration,
) {

    private var screenSize: SizeN = SizeN.EMPTY
    private var bannerAdView: BannerAdView? = null
    private var crossPromoView: CrossPromoView? = null
    private var active = false

    /**
     * The screen size in pixels; the banner takes the container's width, or the screen's width
     * while the container is not laid out yet.
     */
    fun setScreenSize(size: SizeN) {
        screenSize = size
    }

    /**
     * Builds the banner area and starts the first banner request.
     */
    fun configureAds() {
        removeViews()
        val separatorHeight = containerConfiguration.separatorHeightPx
        val separatorAtTop = containerConfiguration.separatorPosition == SeparatorPosition.TOP
        container.setBackgroundColor(containerConfiguration.backgroundColor)

        val separator = View(activity)
        separator.setBackgroundColor(containerConfiguration.separatorColor)
        container.addView(
            separator,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                separatorHeight,
                if (separatorAtTop) Gravity.TOP else Gravity.BOTTOM,
            ),
        )

        val width = if (container.width > 0) container.width else screenSize.width.toInt()
        val isDarkTheme =
            activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        crossPromoView = crossPromoConfiguration.createView(activity, activity, container, isDarkTheme)?.also {
            container.addView(it.view, 0, contentLayoutParams(separatorHeight, separatorAtTop))
        }

        val banner = adConfiguration.createBannerAdView(activity, activity, width) ?: return
        bannerAdView = banner
        banner.setListener(object : BannerAdLoadListener {
            override fun onAdRequested() = Unit

            override fun onAdLoaded(provider: String) {
                // The loaded ad covers the cross-promo view, which is dropped.
                crossPromoView?.let { container.removeView(it.view) }
                crossPromoView = null
                banner.view.visibility = View.VISIBLE
            }

            override fun onAdClicked(provider: String) = Unit

            override fun onAdFailed(errorCode: Int?, message: String?) = Unit
        })
        val bannerLayoutParams = contentLayoutParams(separatorHeight, separatorAtTop)
        bannerLayoutParams.height = adConfiguration.getAdHeight(activity, width)
        bannerLayoutParams.gravity = Gravity.CENTER
        // Hidden until an ad loads, so the cross-promo view shows meanwhile.
        banner.view.visibility = if (crossPromoView == null) View.VISIBLE else View.INVISIBLE
        container.addView(banner.view, bannerLayoutParams)
        banner.start()
        if (active) {
            banner.resume()
        }
    }

    fun setActive(active: Boolean) {
        this.active = active
        bannerAdView?.run {
            if (active) resume() else pause()
            notifyVisibilityChanged(active)
        }
    }

    fun destroy() {
        bannerAdView?.destroy()
        bannerAdView = null
    }

    private fun removeViews() {
        destroy()
        crossPromoView = null
        container.removeAllViews()
    }

    private fun contentLayoutParams(separatorHeight: Int, separatorAtTop: Boolean): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        if (separatorAtTop) {
            layoutParams.topMargin = separatorHeight
        } else {
            layoutParams.bottomMargin = separatorHeight
        }
        return layoutParams
    }
}
