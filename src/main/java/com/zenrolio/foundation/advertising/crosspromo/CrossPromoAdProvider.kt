package com.zenrolio.foundation.advertising.crosspromo

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp

/**
 * Apps kept out of the cross-promo banner rotation; the program adds the ones it does not want
 * promoted (none by default).
 */
object CrossPromoAdProvider {

    /**
     * Mutable and shared by the whole process; an app added later counts from the next
     * isAppExcluded call.
     */
    @JvmField
    val excludedApps: MutableSet<CrossPromoBannerApp> = mutableSetOf()

    @JvmStatic
    fun isAppExcluded(app: CrossPromoBannerApp): Boolean = app in excludedApps
}
