package com.zenrolio.foundation.android.userinteraction.rating

/**
 * When to ask again a user who has already rated: after at least so many launches and so many
 * days since the prompt was last shown.
 */
class EmpowerRatingAlgorithmParams(
    /** For a five-star rating whose store visit was too short or too long to count as a review. */
    @JvmField val fiveStarLaunches: Int = 10,
    @JvmField val fiveStarDays: Int = 5,
    /** For a rating of 1 to 4. */
    @JvmField val lowRatingLaunches: Int = 30,
    @JvmField val lowRatingDays: Int = 30,
)
