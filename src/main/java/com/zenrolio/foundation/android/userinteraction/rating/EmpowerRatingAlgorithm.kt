package com.zenrolio.foundation.android.userinteraction.rating

import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackSettings
import com.zenrolio.foundation.android.userinteraction.feedback.IFeedbackSettings
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The inputs of the decision whether to show the rating prompt, read once when it is built from
 * the config, the rating settings and the launch counter.
 */
class EmpowerRatingAlgorithm(
    config: RatingConfig,
    /** An issue reported through the feedback questions stops the prompt for good. */
    @JvmField val feedbackSettings: IFeedbackSettings = FeedbackSettings(),
    @JvmField val ratingSettings: IRatingSettings = RatingSettings(config.settingsName),
    @JvmField val params: EmpowerRatingAlgorithmParams = EmpowerRatingAlgorithmParams(),
) {
    @JvmField val showAlways: Boolean = config.showAlways
    @JvmField val ratingValue: Int = ratingSettings.ratingValue
    @JvmField val isScreenDisplayed: Boolean = ratingSettings.isScreenDisplayed
    @JvmField val shownDate: Date = ratingSettings.shownDate
    /** How long the user stayed in the store after the last rating. */
    val storeTime: Duration = ratingSettings.storeTime.milliseconds
    @JvmField val launchCount: Int
    @JvmField val firstLaunchDate: Date
    @JvmField val isDisabled: Boolean = !config.enabled
    @JvmField val showEarly: Boolean = config.showEarly

    init {
        val userExperienceSettings = ApplicationDelegateBase.getInstance().userExperienceSettings
        launchCount = userExperienceSettings.getLaunchCount()
        firstLaunchDate = Date(userExperienceSettings.settings.getLong2("application.firstLaunchTime", 0L))
    }

    /**
     * True once the launch count is at least launchesAfterShown past the launch at which the
     * prompt was last shown, and more than days have passed since it was shown.
     */
    fun canShowAgain(launchesAfterShown: Int, days: Int): Boolean {
        return launchCount >= ratingSettings.shownLaunchNumber + launchesAfterShown && hasElapsedDays(shownDate, days)
    }

    companion object {
        /** A store visit between these bounds counts as a review written in the store. */
        val MIN_STORE_TIME: Duration = 10.seconds
        val MAX_STORE_TIME: Duration = 1.hours

        /**
         * True when more than days have passed since date; the exact boundary instant is not
         * enough.
         */
        @JvmStatic
        fun hasElapsedDays(date: Date, days: Int): Boolean {
            return Date(System.currentTimeMillis()).after(Date(date.time + days * 24 * 60 * 60 * 1000L))
        }
    }
}
