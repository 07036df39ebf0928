package com.zenrolio.foundation.android.userinteraction.rating

/**
 * Whether the rating prompt should appear, with the escalation tier it uses (-1 when no tier is
 * involved, which leaves the stored attempt as it is).
 */
data class RatingState(
    @JvmField val shouldShow: Boolean,
    @JvmField val attempt: Int
)
