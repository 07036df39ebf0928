/*
 * Base for app-open ad settings: a frequency cap (60 seconds by default), a minimum background
 * time (0 by default), and a factory for ad units.
 */
package com.zenrolio.foundation.android.advertising.appopen

abstract class AppOpenAdConfiguration(
    val frequencyCapSeconds: Int = DEFAULT_FREQ_CAP_SECONDS,
    val minBackgroundDurationSeconds: Int = 0,
) {
    abstract fun createAdUnit(): AppOpenAdUnit

    companion object {
        const val DEFAULT_FREQ_CAP_SECONDS = 60
    }
}
