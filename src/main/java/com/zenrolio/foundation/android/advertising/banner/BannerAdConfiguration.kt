/*
 * Supplies a banner's id and refresh interval for logging, builds its view for a given pixel
 * width, and gives its height.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.app.Activity
import android.content.Context

interface BannerAdConfiguration {
    val id: String

    val adRefreshIntervalSeconds: Long

    fun createBannerAdView(
        activity: Activity,
        context: Context,
        view: Int,
    ): BannerAdView?

    fun getAdHeight(context: Context, width: Int): Int
}
