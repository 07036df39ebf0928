/*
 * Maps the five star ratings, plus an intro state, to the RatingLevel shown for each, and carries
 * that mapping across a Parcel. The six levels are written one after another, each as four ints,
 * which gives 24 ints in a fixed order that createFromParcel must read back in exactly the same
 * order. DEFAULT_CONFIG supplies a ready-made set of resources.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable
import zenvetec.mobile.discount.calculator.R
import unnamed.MiscUtils

data class RatingLevelsConfig(
    val default: RatingLevel,
    val rating1config: RatingLevel,
    val rating2config: RatingLevel,
    val rating3config: RatingLevel,
    val rating4config: RatingLevel,
    val rating5config: RatingLevel,
) : Parcelable {

    /**
     * The order here (default, then ratings 1 to 5) is the contract with createFromParcel.
     * Swapping any two lines would silently exchange levels after a round trip, because every
     * level has the same int layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        default.writeToParcel(parcel, flags)
        rating1config.writeToParcel(parcel, flags)
        rating2config.writeToParcel(parcel, flags)
        rating3config.writeToParcel(parcel, flags)
        rating4config.writeToParcel(parcel, flags)
        rating5config.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the values 1 to 5 select a level, so `default` is never returned from here. For
     * example, getLevel(0) or getLevel(6) goes to MiscUtils.throwIllegalState. If that call
     * returns, the result is null, so callers must handle null.
     */
    fun getLevel(rating: Int): RatingLevel? = when (rating) {
        1 -> rating1config
        2 -> rating2config
        3 -> rating3config
        4 -> rating4config
        5 -> rating5config
        else -> {
            MiscUtils.throwIllegalState("Rating value must be in range [1, 5]")
            null
        }
    }

    companion object CREATOR : Parcelable.Creator<RatingLevelsConfig> {
        override fun createFromParcel(parcel: Parcel): RatingLevelsConfig {
            // Kotlin evaluates arguments left to right. Each createFromParcel call therefore takes
            // the next four ints, filling default first and rating5config last, which mirrors
            // writeToParcel.
            return RatingLevelsConfig(
                RatingLevel.createFromParcel(parcel),
                RatingLevel.createFromParcel(parcel),
                RatingLevel.createFromParcel(parcel),
                RatingLevel.createFromParcel(parcel),
                RatingLevel.createFromParcel(parcel),
                RatingLevel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RatingLevelsConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Ratings 1 and 2 are identical, and rating 3 differs from them only in its image. Ratings
         * 4 and 5 share their messages, and only rating 5 uses a different button text. The
         * default level's messageDescResId is 0, which Android never assigns to a real resource,
         * so the intro screen has no description string.
         */
        val DEFAULT_CONFIG = RatingLevelsConfig(
            default = RatingLevel(
                imageResId = R.drawable.rating_intro_star_new,
                messageResId = R.string.rating_title,
                messageDescResId = 0,
                buttonTextResId = R.string.rating_rate
            ),
            rating1config = RatingLevel(
                imageResId = R.drawable.rating_face_sad,
                messageResId = R.string.rating_sad_message,
                messageDescResId = R.string.rating_description_help_improve,
                buttonTextResId = R.string.rating_rate
            ),
            rating2config = RatingLevel(
                imageResId = R.drawable.rating_face_sad,
                messageResId = R.string.rating_sad_message,
                messageDescResId = R.string.rating_description_help_improve,
                buttonTextResId = R.string.rating_rate
            ),
            rating3config = RatingLevel(
                imageResId = R.drawable.rating_face_confused,
                messageResId = R.string.rating_sad_message,
                messageDescResId = R.string.rating_description_help_improve,
                buttonTextResId = R.string.rating_rate
            ),
            rating4config = RatingLevel(
                imageResId = R.drawable.rating_face_happy,
                messageResId = R.string.redist_feedback_we_love_you_too,
                messageDescResId = R.string.rating_thanks_for_feedback,
                buttonTextResId = R.string.rating_rate
            ),
            rating5config = RatingLevel(
                imageResId = R.drawable.rating_face_in_love,
                messageResId = R.string.redist_feedback_we_love_you_too,
                messageDescResId = R.string.rating_thanks_for_feedback,
                buttonTextResId = R.string.rating_rate_google_play
            )
        )
    }
}
