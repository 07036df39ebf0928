/*
 * Creates and owns one MaxAdView for an ad unit id, with precaching disabled and auto-refresh
 * stopped at construction. destroyAd releases that view.
 */
package com.zenrolio.foundation.advertising.applovin.banner

import android.app.Activity
import com.PinkiePie
import com.applovin.mediation.ads.MaxAdView

internal class AppLovinAdWrapper(context: Activity, adUnitId: String) {
    val adView = MaxAdView(adUnitId, context).apply {
        setExtraParameter("disable_precache", "true")
        setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        stopAutoRefresh()
    }

    fun destroyAd() {
        adView.destroy()
    }

    fun loadAd() {
        PinkiePie.DianePie()
    }
}
