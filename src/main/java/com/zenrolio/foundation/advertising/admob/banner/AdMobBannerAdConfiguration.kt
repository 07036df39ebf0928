package com.zenrolio.foundation.advertising.admob.banner

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdSize
import com.zenrolio.foundation.android.advertising.banner.BannerAdConfiguration
import com.zenrolio.foundation.android.advertising.banner.BannerAdView

/**
 * A banner served by AdMob from [id], sized as an anchored adaptive banner for the container's
 * width. A refresh interval of 0 leaves refreshing to AdMob's own setting for the unit.
 */
class AdMobBannerAdConfiguration @JvmOverloads constructor(
    override val id: String,
    val collapsible: Boolean = false,
    val placement: String? = null,
    override val adRefreshIntervalSeconds: Long = 0L,
) : BannerAdConfiguration {

    /**
     * Here the view parameter is the container's width in pixels.
     */
    override fun createBannerAdView(activity: Activity, context: Context, view: Int): BannerAdView {
        return AdMobBannerAdView(context, this, getAdSize(context, view))
    }

    override fun getAdHeight(context: Context, width: Int): Int {
        // The height comes from the same adaptive size as the view's, so the space reserved
        // matches the banner.
        return getAdSize(context, width).getHeightInPixels(context)
    }

    /**
     * The width arrives in pixels and AdMob sizes are in dp.
     */
    private fun getAdSize(context: Context, width: Int): AdSize {
        val density = context.resources.displayMetrics.density
        // For example, 1080 px at density 2.625 gives 411 dp, because the fraction is dropped.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (width / density).toInt())
    }
}
