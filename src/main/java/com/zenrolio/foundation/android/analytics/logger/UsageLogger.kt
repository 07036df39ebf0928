package com.zenrolio.foundation.android.analytics.logger

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent

/**
 * Interface for logging usage statistics.
 */
public interface UsageLogger {

    /**
     * Routes every call to one backing logger picked again on each call.
     */
    public companion object Instance : UsageLogger {

        public var defaultLogger: LogcatUsageLogger? = null

        public var listLogger: WrappedListLogger? = null

        private val logger: UsageLogger
            get() {
                // Order is listLogger, then defaultLogger, then a new LogcatUsageLogger stored as
                // defaultLogger so later calls reuse it. Setting listLogger to null falls back to
                // defaultLogger.
                return listLogger ?: defaultLogger ?: LogcatUsageLogger().also { defaultLogger = it }
            }

        override fun logException(throwable: Throwable) {
            logger.logException(throwable)
        }

        override fun logError(name: String, throwable: Throwable) {
            logger.logError(name, throwable)
        }

        override fun setCustomDimension(name: String, value: String) {
            logger.setCustomDimension(name, value)
        }

        override fun logSessionTask(task: String) {
            logger.logSessionTask(task)
        }

        override fun logEvent(event: AnalyticsEvent) {
            logger.logEvent(event)
        }

        override fun logUserActivity(name: String) {
            logger.logUserActivity(name)
        }

    }

    /**
     * Log an exception that happened at runtime.
     */
    public fun logException(throwable: Throwable)

    /**
     * Log an error associated with a Throwable object, tagged with [name].
     */
    public fun logError(name: String, throwable: Throwable)

    /**
     * Associate a key-value pair as a custom dimension.
     */
    public fun setCustomDimension(name: String, value: String)

    /**
     * Logs a session-related task.
     */
    public fun logSessionTask(task: String)

    /**
     * Logs a user activity.
     */
    public fun logUserActivity(name: String)

    /**
     * Logs an analytics event.
     */
    public fun logEvent(event: AnalyticsEvent)

}
