package com.zenrolio.foundation.advertising.crosspromo

import com.zenrolio.foundation.advertising.inhouse.CrossPromoBannerApp
import com.zenrolio.foundation.advertising.inhouse.InHouseAppPriority
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings
import com.zenrolio.foundation.android.platformmanagement.ScopedApplicationSettings

/**
 * Stored state of the cross-promo banner rotation, under its own settings scope: which banners were
 * shown in the current cycle, which apps were promoted in the current priority group, and the group.
 */
class CrossPromoSettings(settings: ApplicationSettings) {

    constructor() : this(ApplicationDelegateBase.getApplicationSettings())

    /**
     * Every key below is stored under the cross-promo scope, so the short names cannot clash with
     * other settings.
     */
    private val settings: ApplicationSettings = ScopedApplicationSettings(settings, SETTINGS_PREFIX)

    var crossPromoBannerWasShown: Boolean
        get() = settings.getBoolean2(SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, false)
        set(value) = settings.putBoolean2(SETTING_CROSS_PROMO_BANNER_WAS_SHOWN, value)

    var subscribeBannerWasShown: Boolean
        get() = settings.getBoolean2(SETTING_SUBSCRIBE_BANNER_WAS_SHOWN, false)
        set(value) = settings.putBoolean2(SETTING_SUBSCRIBE_BANNER_WAS_SHOWN, value)

    var blackFridayBannerWasShown: Boolean
        get() = settings.getBoolean2(SETTING_BLACK_FRIDAY_BANNER_WAS_SHOWN, false)
        set(value) = settings.putBoolean2(SETTING_BLACK_FRIDAY_BANNER_WAS_SHOWN, value)

    /**
     * The group of four rotation slots the next promoted app is drawn from: High, Medium, High,
     * Low, so high-priority apps come up twice per cycle. An unset or unknown slot is High.
     */
    internal val crossPromoBannerPriorityGroup: InHouseAppPriority
        get() = when (settings.getInt2(0, SETTING_PRIORITY_GROUP)) {
            1 -> InHouseAppPriority.Medium
            3 -> InHouseAppPriority.Low
            else -> InHouseAppPriority.High
        }

    /**
     * Moves to the next of the four slots, 3 wrapping back to 0.
     */
    fun updatePriorityGroup() {
        val current = settings.getInt2(0, SETTING_PRIORITY_GROUP)
        // The value comes first, then the key. For example, slot 3 becomes (3 + 1) % 4 = 0.
        settings.putInt2((current + 1) % PRIORITY_GROUPS_COUNT, SETTING_PRIORITY_GROUP)
    }

    /**
     * Keyed by zenrolioApp.name, so if that name changes, the stored flag is lost.
     */
    fun getAppWasPromoted(app: CrossPromoBannerApp): Boolean =
        settings.getBoolean2(SETTING_APP_WAS_PROMOTED_PREFIX + app.zenrolioApp.name, false)

    fun setAppWasPromoted(app: CrossPromoBannerApp) {
        settings.putBoolean2(SETTING_APP_WAS_PROMOTED_PREFIX + app.zenrolioApp.name, true)
    }

    fun clearAllAppWasPromoted() {
        // Only apps that are entries now are cleared; flags stored for other names stay.
        for (app in CrossPromoBannerApp.entries) {
            settings.remove2(SETTING_APP_WAS_PROMOTED_PREFIX + app.zenrolioApp.name)
        }
    }

    private companion object {
        const val SETTINGS_PREFIX = "cross-promo"
        const val SETTING_CROSS_PROMO_BANNER_WAS_SHOWN = "cross_promo_banner_was_shown"
        const val SETTING_SUBSCRIBE_BANNER_WAS_SHOWN = "subscribe_banner_was_shown"
        const val SETTING_BLACK_FRIDAY_BANNER_WAS_SHOWN = "black_friday_banner_was_shown"
        const val SETTING_PRIORITY_GROUP = "cross_promo_priority_group"
        const val SETTING_APP_WAS_PROMOTED_PREFIX = "app_promoted_"
        const val PRIORITY_GROUPS_COUNT = 4
    }
}
