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
class EmpowerRatingAlgorithm @JvmOverloads constructor(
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
        // When the first launch time was never stored, 0 puts it at the epoch, so the two-day wait
        // counts as already over.
        firstLaunchDate = Date(userExperienceSettings.settings.getLong2("application.firstLaunchTime", 0L))
    }

    /**
     * True once the launch count is at least launchesAfterShown past the launch at which the
     * prompt was last shown, and more than days have passed since it was shown.
     */
    fun canShowAgain(launchesAfterShown: Int, days: Int): Boolean {
        // Example: shown at launch 12 with launchesAfterShown 10, the prompt may come again from
        // launch 22 on, once the days have also passed.
        return launchCount >= ratingSettings.shownLaunchNumber + launchesAfterShown && hasElapsedDays(shownDate, days)
    }

    /**
     * The decision, in priority order: showAlways forces the prompt; a disabled config or an issue
     * reported through the feedback questions suppresses it; then the last rating decides. A
     * rating of 1 to 4 asks again after the low-rating wait; a five-star rating whose store visit
     * lasted like a written review never asks again, otherwise after the five-star wait. Before
     * any rating the first prompt comes after 5 launches and 2 days (3 launches when showEarly)
     * unless the screen was already displayed; after that, escalating tiers from the longest
     * threshold to the shortest, each used once (the tier number is stored as RATING_ATTEMPT).
     */
    fun getRatingState(): RatingState {
        if (showAlways) {
            return RatingState(true, -1)
        }
        if (isDisabled || feedbackSettings.issueWasSelected2) {
            return RatingState(false, -1)
        }
        if (ratingValue in 1..4) {
            return RatingState(canShowAgain(params.lowRatingLaunches, params.lowRatingDays), -1)
        }
        if (ratingValue == 5) {
            // Both bounds are inclusive: a visit of exactly 10 s or exactly 1 h counts as a
            // review.
            if (storeTime in MIN_STORE_TIME..MAX_STORE_TIME) {
                return RatingState(false, -1)
            }
            return RatingState(canShowAgain(params.fiveStarLaunches, params.fiveStarDays), -1)
        }
        if (showEarly) {
            // With showEarly there is no two-day wait after the first launch.
            if (launchCount >= 3 && !isScreenDisplayed) {
                return RatingState(true, -1)
            }
        } else if (launchCount >= 5 && hasElapsedDays(firstLaunchDate, 2) && !isScreenDisplayed) {
            return RatingState(true, -1)
        }
        // Once 90 days have passed since the last showing, the prompt returns whatever the launch
        // count or the attempts.
        if (hasElapsedDays(shownDate, 90)) {
            return RatingState(true, -1)
        }
        val attempt = ratingSettings.attempt
        // The longest threshold is tested first, and its stored tier bars every lower tier
        // afterwards. Example: with attempt 0, 12 launches and 6 days past the last showing, only
        // the 10/5 and 5/3 tiers are met, giving tier 2.
        return when {
            canShowAgain(30, 30) && attempt < 4 -> RatingState(true, 4)
            canShowAgain(20, 10) && attempt < 3 -> RatingState(true, 3)
            canShowAgain(10, 5) && attempt < 2 -> RatingState(true, 2)
            canShowAgain(5, 3) && attempt < 1 -> RatingState(true, 1)
            else -> RatingState(false, -1)
        }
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
            // Example: days 2 adds 172,800,000 ms to date.
            return Date(System.currentTimeMillis()).after(Date(date.time + days * 24 * 60 * 60 * 1000L))
        }
    }
}
