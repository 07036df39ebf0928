package com.zenrolio.foundation.android.time

import android.os.SystemClock

/**
 * A clock for measuring intervals: it never goes back when the user or the network changes the
 * wall-clock time, and it keeps counting while the device sleeps.
 */
object MonotonicTime {

    /**
     * Milliseconds since boot, deep sleep included; only differences between two readings mean
     * anything.
     */
    @JvmStatic
    fun getMonotonicMillis(): Long = SystemClock.elapsedRealtime()
}
