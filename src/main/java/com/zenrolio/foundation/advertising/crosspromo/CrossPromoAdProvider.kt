package com.zenrolio.foundation.advertising.crosspromo

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp

/**
 * Apps the program keeps out of the cross-promo banner rotation.
 */
object CrossPromoAdProvider {

    private val excludedApps = mutableSetOf<CrossPromoBannerApp>()

    @JvmStatic
    fun excludeApps(vararg apps: CrossPromoBannerApp) {
        excludedApps.addAll(apps)
    }

    @JvmStatic
    fun isAppExcluded(app: CrossPromoBannerApp): Boolean = app in excludedApps
}
