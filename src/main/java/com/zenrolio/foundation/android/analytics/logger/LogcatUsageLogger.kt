/*
 * Filtered logger that writes every call to Logcat under one tag and prints stack traces for
 * exceptions and errors.
 */
package com.zenrolio.foundation.android.analytics.logger

import android.util.Log
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent

public class LogcatUsageLogger : FilteredUsageLogger() {

    override fun logException(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun logError(name: String, throwable: Throwable) {
        // Example: name "sync" with an IOException that has no message gives "sync:
        // java.io.IOException: (no message supplied)".
        val message = StringBuilder()
            .append(name)
            .append(": ")
            .append(throwable.message ?: "$throwable: (no message supplied)")
            .toString()
        Log.w(TAG, message)
        throwable.printStackTrace()
    }

    override fun setCustomDimension(name: String, value: String) {
        Log.d(TAG, "Custom dimension: $name=$value")
    }

    override fun logSessionTask(task: String) {
        Log.d(TAG, "LogSessionState: Task=$task")
    }

    override fun logUserActivity(name: String) {
        Log.d(TAG, "Log user activity: $name")
    }

    /**
     * Reached only for events that every filter accepted. The text comes from
     * AnalyticsEvent.toString.
     */
    override fun handleEvent(event: AnalyticsEvent) {
        Log.d(TAG, "LogEvent: $event")
    }

    companion object {

        private const val TAG = "DefaultUsageLogger"

    }

}
