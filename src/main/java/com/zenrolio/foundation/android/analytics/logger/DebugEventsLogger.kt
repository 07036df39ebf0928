/*
 * Debug logger that records every event with its timestamp in a shared, bounded history. When
 * DebugMenu.isShowEventsEnabled is true, it also shows the event as a toast. All other UsageLogger
 * calls do nothing.
 */
package com.zenrolio.foundation.android.analytics.logger

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent
import com.zenrolio.foundation.android.debug.DebugMenu
import java.util.LinkedList

public class DebugEventsLogger public constructor(private val context: Context) : UsageLogger {

    public companion object {

        private const val MAX_SIZE = 300

        /**
         * Shared by all instances; logEvent locks on this list while writing. Each entry pairs an event with its
         * wall-clock time in milliseconds.
         */
        public val recentEvents: LinkedList<Pair<AnalyticsEvent, Long>> = LinkedList()

    }

    /**
     * Posting to the main looper shows the toast on the UI thread, whichever thread called
     * logEvent.
     */
    private val handler = Handler(Looper.getMainLooper())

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

    override fun logEvent(event: AnalyticsEvent) {
        synchronized(recentEvents) { recentEvents.apply {
            add(event to System.currentTimeMillis())
            // The list is trimmed after each add, so the history never exceeds MAX_SIZE: the 301st
            // event drops the oldest one at index 0. Readers must lock the same list, because
            // LinkedList does no locking of its own.
            if (size > MAX_SIZE) {
                removeAt(0)
            }
        } }
        if (DebugMenu.isShowEventsEnabled) {
            handler.post {
                Toast.makeText(context, event.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
