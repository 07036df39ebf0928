/*
 * Holds the settings a usage logger is created with: a session timeout, an event filter, and two
 * on/off flags. The shared defaultConfig is produced once by the internal Builder. The Builder
 * turns analytics off whenever the debug menu is enabled and otherwise keeps it on. Logging is
 * always on in the built config.
 */
package com.zenrolio.foundation.analytics.firebase

import com.zenrolio.foundation.android.analytics.event.AnalyticsEventFilter
import com.zenrolio.foundation.android.analytics.logger.FilteredUsageLogger
import com.zenrolio.foundation.android.debug.DebugMenu
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import unnamed.AcceptAllEventFilter

class FirebaseUsageLoggerConfig(
    val sessionTimeout: Duration,
    val eventFilter: AnalyticsEventFilter,
    val analyticsEnabled: Boolean,
    val loggingEnabled: Boolean
) {

    companion object {

        /**
         * Built once, when the companion is first touched, so debug menu state changing later does
         * not change this instance.
         */
        @JvmField
        val defaultConfig = Builder().build()
    }

    internal class Builder {

        /**
         * Session timeout (default 300s).
         */
        val sessionTimeout = 300.seconds

        val eventFilter: AcceptAllEventFilter = FilteredUsageLogger.sharedFilter

        /**
         * Read when the Builder is constructed, not when build runs.
         */
        private val debugMenuEnabled = DebugMenu.isEnabled

        private val analyticsDefaultEnabled = true

        private val loggingEnabled = true

        fun build(): FirebaseUsageLoggerConfig {
            // Debug menu on gives false; debug menu off gives the default of true.
            val analyticsEnabled = if (debugMenuEnabled) false else analyticsDefaultEnabled
            val loggingEnabled = loggingEnabled
            return FirebaseUsageLoggerConfig(sessionTimeout, eventFilter, analyticsEnabled, loggingEnabled)
        }
    }
}
