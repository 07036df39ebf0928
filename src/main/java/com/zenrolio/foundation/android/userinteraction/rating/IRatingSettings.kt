package com.zenrolio.foundation.android.userinteraction.rating

import java.util.Date

/**
 * The stored state of the rating prompt.
 */
interface IRatingSettings {
    /** The launch number at which the prompt was last shown. */
    val shownLaunchNumber: Int
    /** The highest escalation tier already used, 0 before the first. */
    val attempt: Int
    val isScreenDisplayed: Boolean
    /** The last rating given, 0 before any. */
    val ratingValue: Int
    /** How long, in milliseconds, the user stayed in the store after rating. */
    val storeTime: Long
    val shownDate: Date
}
