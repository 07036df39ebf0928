package com.zenrolio.foundation.android.market

import android.app.Activity

/**
 * An in-house purchase promotion that an activity attaches while it is shown and detaches when
 * it goes; disabled configurations show nothing.
 */
interface InAppInHouseConfiguration {
    /**
     * Each attach is to be matched by a detach of the same activity.
     */
    fun attach(activity: Activity)

    fun detach(activity: Activity)

    fun isEnabled(): Boolean

    fun reset()
}
