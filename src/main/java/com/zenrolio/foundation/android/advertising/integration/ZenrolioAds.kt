package com.zenrolio.foundation.android.advertising.integration

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenrolio.foundation.android.advertising.banner.BannerAdConfiguration
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainerConfiguration
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.layout.SizeN

/**
 * The banner area of one activity: a [BannerAdContainer] for [adConfiguration], with the
 * cross-promo and container look given, placed in [container]. setActive follows the activity's
 * resume and pause; destroy takes the banner out.
 */
open class ZenrolioAds(
    private val activity: Activity,
    private val container: FrameLayout,
    private val adConfiguration: BannerAdConfiguration,
    private val crossPromoConfiguration: CrossPromoConfiguration,
    private val containerConfiguration: BannerAdContainerConfiguration,
) {

    /**
     * The screen size in pixels that the activity set the ads up for.
     */
    var screenSize: SizeN = SizeN.EMPTY
        private set

    private var bannerAdContainer: BannerAdContainer? = null

    fun setScreenSize(size: SizeN) {
        screenSize = size
    }

    /**
     * Builds the banner container and starts its ads: the banner is requested once the container
     * is laid out in a started activity.
     */
    fun configureAds() {
        // Takes out a banner left by an earlier call, so calling configureAds again never leaves
        // two banners in container.
        destroy()
        val banner = BannerAdContainer(
            activity,
            activity,
            adConfiguration,
            crossPromoConfiguration,
            containerConfiguration,
        )
        // Full width of container, as tall as the banner needs.
        container.addView(
            banner,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
        bannerAdContainer = banner
        banner.startAds()
    }

    /**
     * An inactive banner is hidden, which the container passes on to the banner.
     */
    fun setActive(active: Boolean) {
        // Does nothing before configureAds or after destroy. INVISIBLE rather than GONE keeps the
        // banner's space in the layout, so hiding it does not shift the screen.
        bannerAdContainer?.visibility = if (active) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Removing the container detaches it, which destroys its banner.
     */
    fun destroy() {
        // Does nothing when no banner is set, so destroy may run more than once.
        bannerAdContainer?.let { container.removeView(it) }
        bannerAdContainer = null
    }
}
