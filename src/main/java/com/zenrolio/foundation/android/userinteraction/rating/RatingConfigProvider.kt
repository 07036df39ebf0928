package com.zenrolio.foundation.android.userinteraction.rating

/**
 * Implemented by the application to give the rating prompt its parameters.
 */
interface RatingConfigProvider {
    /**
     * The config returned here gives the prompt its store intent, theme and thresholds.
     */
    fun getRatingConfig(): RatingConfig
}
