/*
 * Exposes the rating prompt's stored state as read-only properties. Each one is read fresh from
 * ApplicationSettings under a fixed key on every access, so nothing is cached. A non-null scopeKey
 * wraps the settings in ScopedApplicationSettings, so the same keys read a separately scoped set
 * of values.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.platformmanagement.ApplicationSettings
import com.zenrolio.foundation.android.platformmanagement.ScopedApplicationSettings
import java.util.Date

class RatingSettings(scopeKey: String? = null) : IRatingSettings {

    val settings: ApplicationSettings = if (scopeKey == null) {
        ApplicationDelegateBase.getApplicationSettings()
    } else {
        ScopedApplicationSettings(ApplicationDelegateBase.getApplicationSettings(), scopeKey)
    }

    val userExperienceSettings = ApplicationDelegateBase.getInstance().userExperienceSettings

    /**
     * getInt2 takes the default first and the key second, while getBoolean2 and getLong2 take the
     * key first.
     */
    override val shownLaunchNumber: Int
        get() = settings.getInt2(0, "RATING_SHOWN_LAUNCH_NUMBER")

    override val attempt: Int
        get() = settings.getInt2(0, "RATING_ATTEMPT")

    override val isScreenDisplayed: Boolean
        get() = settings.getBoolean2("RATING_SCREEN_DISPLAYED", false)

    override val ratingValue: Int
        get() = settings.getInt2(0, "RATING_VALUE")

    override val storeTime: Long
        get() = settings.getLong2("RATING_STORE_TIME", 0L)

    override val shownDate: Date
        get() {
            val now = System.currentTimeMillis()
            // When no shown date is stored, the fallback is the current time. The date then reads
            // as "now" until a date is saved.
            val savedDateMs = settings.getLong2("RATING_SHOWN_DATE", now)
            return Date(savedDateMs)
        }
}
