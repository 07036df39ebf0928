/*
 * Reads the stored rating-dialog state and the app launch statistics once, at construction, and
 * decides from them whether the rating prompt may be shown again. The rating values come from
 * RatingSettings, built on the config's settings source. Launch count, first launch time and the
 * exception flag come from the application delegate's user experience settings. Every value is a
 * val, so canShowRating only sees a snapshot, and a new instance is needed to see later changes.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.platformmanagement.settings.UserExperienceSettings
import com.zenrolio.foundation.applicationmanagement.IApplicationSettings
import java.util.Date

internal class RatingDialogAlgorithm2Impl(ratingConfig: RatingConfig) {
    val settings = RatingSettings(ratingConfig.settingsSource)
    val enabled = ratingConfig.enabled
    val ratingValue = settings.applicationSettings.getInt(0, "RATING_VALUE")
    val screenDisplayed = settings.applicationSettings.getBoolean("RATING_SCREEN_DISPLAYED", false)
    val shownLaunchNumber = settings.applicationSettings.getInt(0, "RATING_SHOWN_LAUNCH_NUMBER")
    /**
     * With no stored date the current time is used, so the day check counts from the moment this
     * object is built.
     */
    val shownDate = Date(settings.applicationSettings.getLong("RATING_SHOWN_DATE", System.currentTimeMillis()))
    val savedTime: Long = settings.getSavedTime()
    val launchCount: Int
    val firstLaunchDate: Date
    val exceptionThrown: Boolean

    init {
        val userExperienceSettings: UserExperienceSettings = ApplicationDelegateBase.getInstance().userExperienceSettings
        launchCount = userExperienceSettings.getLaunchCount()
        val applicationSettings: IApplicationSettings = userExperienceSettings.applicationSettings
        firstLaunchDate = Date(applicationSettings.getLong("application.firstLaunchTime", 0L))
        exceptionThrown = applicationSettings.getBoolean("application.exception_thrown", false)
    }

    fun canShowRating(launchesAfterShown: Int, days: Int): Boolean {
        // Both conditions must hold; for example, a prompt shown at launch 5 with
        // launchesAfterShown 3 needs a launchCount of at least 8.
        return launchCount >= shownLaunchNumber + launchesAfterShown && hasElapsedDays(shownDate, days)
    }

    companion object {
        private fun hasElapsedDays(date: Date, days: Int): Boolean {
            // The days are converted to milliseconds and added to the date. The comparison is
            // strict, so exactly at the boundary it returns false.
            return Date(System.currentTimeMillis()).after(Date(date.time + days * 24 * 60 * 60 * 1000L))
        }
    }
}
