/*
 * Base logger that passes events through a list of filters and hands the survivors to the
 * subclass's handleEvent. Errors, dimensions, tasks and activities are not filtered, and they do
 * nothing unless a subclass overrides them.
 */
package com.zenrolio.foundation.android.analytics.logger

import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.AnalyticsEventFilter
import unnamed.AcceptAllEventFilter

public abstract class FilteredUsageLogger : UsageLogger {

    val filters = mutableListOf<AnalyticsEventFilter>()

    override fun logException(throwable: Throwable) {
        // no-op
    }

    override fun logError(name: String, throwable: Throwable) {
        // no-op
    }

    override fun setCustomDimension(name: String, value: String) {
        // no-op
    }

    override fun logSessionTask(task: String) {
        // no-op
    }

    override fun logUserActivity(name: String) {
        // no-op
    }

    final override fun logEvent(event: AnalyticsEvent) {
        // all stops at the first filter that rejects and returns true for an empty list, so with
        // no filters every event is handled.
        val shouldLog = filters.all { it.accept(event) }
        if (!shouldLog) {
            return
        }
        handleEvent(event)
    }

    abstract fun handleEvent(event: AnalyticsEvent)

    companion object {

        internal val sharedFilter = AcceptAllEventFilter()

    }

}
