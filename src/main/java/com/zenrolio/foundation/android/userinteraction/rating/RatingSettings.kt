package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.platformmanagement.ScopedApplicationSettings
import java.util.Date

/**
 * A null scopeKey reads the app-wide settings; otherwise keys are read through
 * ScopedApplicationSettings under that scope.
 */
internal class RatingSettings(scopeKey: String? = null) : IRatingSettings {

    private val settings = if (scopeKey == null) {
        ApplicationDelegateBase.getApplicationSettings()
    } else {
        ScopedApplicationSettings(ApplicationDelegateBase.getApplicationSettings(), scopeKey)
    }

    private val userExperienceSettings = ApplicationDelegateBase.getInstance().userExperienceSettings

    override val shownLaunchNumber: Int
        get() = settings.getInt(0, "RATING_SHOWN_LAUNCH_NUMBER")

    override val attempt: Int
        get() = settings.getInt(0, "RATING_ATTEMPT")

    override val isScreenDisplayed: Boolean
        get() = settings.getBoolean("RATING_SCREEN_DISPLAYED", false)

    override val ratingValue: Int
        get() = settings.getInt(0, "RATING_VALUE")

    override val storeTime: Long
        get() = settings.getLong("RATING_STORE_TIME", 0L)

    override val shownDate: Date
        get() {
            val now = System.currentTimeMillis()
            // Falls back to the current time when nothing is stored, so a rating never shown reads
            // as shown just now.
            val savedDateMs = settings.getLong("RATING_SHOWN_DATE", now)
            return Date(savedDateMs)
        }
}
