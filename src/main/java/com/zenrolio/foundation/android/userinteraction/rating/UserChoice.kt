package com.zenrolio.foundation.android.userinteraction.rating

/**
 * What the user last did on the rating prompt, stored as its code under RATING_USER_CHOICE.
 */
enum class UserChoice(val code: Int) {
    /**
     * These codes are stored, so existing entries must keep their numbers.
     */
    NONE(0),
    RATE_APP(1),
}
