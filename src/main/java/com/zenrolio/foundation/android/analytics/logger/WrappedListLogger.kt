/*
 * Fan-out logger that forwards each UsageLogger call to every wrapped logger in list order. When
 * it is set as UsageLogger.listLogger, Instance routes all calls here instead of to defaultLogger.
 */
package com.zenrolio.foundation.android.analytics.logger

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent

public class WrappedListLogger public constructor(public val loggers: List<UsageLogger>) :
    UsageLogger {

    override fun logException(throwable: Throwable) {
        // An exception from one logger propagates out of forEach, so loggers after it in the list
        // are not called. An empty list does nothing.
        loggers.forEach { logger ->
            logger.logException(throwable)
        }
    }

    override fun logError(name: String, throwable: Throwable) {
        loggers.forEach { logger ->
            logger.logError(name, throwable)
        }
    }

    override fun setCustomDimension(name: String, value: String) {
        loggers.forEach { logger ->
            logger.setCustomDimension(name, value)
        }
    }

    override fun logSessionTask(task: String) {
        loggers.forEach { logger ->
            logger.logSessionTask(task)
        }
    }

    override fun logEvent(event: AnalyticsEvent) {
        loggers.forEach { logger ->
            logger.logEvent(event)
        }
    }

    override fun logUserActivity(name: String) {
        loggers.forEach { logger ->
            logger.logUserActivity(name)
        }
    }

}
