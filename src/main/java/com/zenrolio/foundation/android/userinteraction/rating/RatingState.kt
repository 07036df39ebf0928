package com.zenrolio.foundation.android.userinteraction.rating

/**
 * Whether the rating prompt should appear, with the attempt number it relates to.
 */
internal data class RatingState(
    val shouldShow: Boolean,
    val attempt: Int
)
