package com.zenrolio.foundation.analytics.firebase

import android.content.Context
import android.os.Bundle
import android.os.Handler
import com.zenrolio.androidx.General
import com.zenrolio.foundation.android.analytics.event.AnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.FilteredUsageLogger
import com.zenrolio.foundation.android.ZenrolioExceptionHandler
import com.zenrolio.foundation.general.diagnostics.Log
import com.zenrolio.foundation.general.diagnostics.LogFactory
import com.zenrolio.foundation.general.diagnostics.LogLevel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics

/**
 * Feeds Firebase Analytics and Crashlytics; collection flags and the session timeout come from
 * config once, at construction.
 */
public class FirebaseUsageLogger @JvmOverloads constructor(context: Context, config: FirebaseUsageLoggerConfig = FirebaseUsageLoggerConfig.defaultConfig) : FilteredUsageLogger() {

    private val log: Log = LogFactory.createLog("FirebaseUsageLogger", LogLevel.Info)

    private var initialized = false

    init {
        // Lifecycle registration is posted to the main looper rather than run inline, so it
        // happens after construction returns.
        val handler = Handler(General.mainLooper)

        with(Firebase.analytics) {
            val analyticsEnabled = config.analyticsEnabled
            setAnalyticsCollectionEnabled(analyticsEnabled)
            setSessionTimeoutDuration(config.sessionTimeout.inWholeMilliseconds)
            // The config's event filter is added to the inherited filter list.
            filters += config.eventFilter
        }

        val crashReportingEnabled = config.loggingEnabled
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(crashReportingEnabled)

        // Lifecycle keys are only wanted when crash reporting is on, so the registrar is posted
        // only then.
        if (crashReportingEnabled) {
            if (!initialized) {
                handler.post(LifecycleRegistrar(context, this))
                initialized = true
            }
        }
    }

    override fun setCustomDimension(name: String, value: String) {
        // Values longer than 36 characters are cut to their first 35, e.g. a 40-character value is
        // sent as 35 characters, with a warning logged.
        val processed = if (value.length > 36) {
            val item = if (value.length > 36) value.substring(0, 35) else value
            log.w(value, "Truncated property value: %s")
            item
        } else {
            value
        }
        Firebase.analytics.setUserProperty(name, processed)
    }

    override fun handleEvent(event: AnalyticsEvent) {
        with(Firebase.analytics) {
            // Only spaces are replaced after trimming, e.g. " Main Screen " becomes "Main_Screen".
            val name = event.name.trim().replace(Regex(" "), "_")
            val bundle = Bundle()

            // Ints widen to Long, Floats to Double and Booleans become 1 or 0. Values of any other
            // type are dropped without notice.
            event.params.forEach { param ->
                val (key, value) = param.key to param.value
                when (value) {
                    is Int -> bundle.putLong(key, value.toLong())
                    is Long -> bundle.putLong(key, value)
                    is String -> bundle.putString(key, value)
                    is Boolean -> bundle.putInt(key, if (value) 1 else 0)
                    is Float -> bundle.putDouble(key, value.toDouble())
                    is Double -> bundle.putDouble(key, value)
                }
            }
            logEvent(name, bundle)
        }
    }

    override fun logSessionTask(task: String) {
        // A null task is stored as the text "(null)" so the key always has a value.
        Firebase.crashlytics.setCustomKey("Task", task?.toString() ?: "(null)")
    }

    override fun logUserActivity(message: String) {
        Firebase.crashlytics.log(message)
    }

    override fun logException(throwable: Throwable) {
        // The throwable is passed through prepareException before it is recorded.
        Firebase.crashlytics.recordException(throwable.also(ZenrolioExceptionHandler::prepareException))
    }

    override fun logError(errorId: String, throwable: Throwable) {
        // The key is set before recording so the report carries this id.
        Firebase.crashlytics.setCustomKey("ErrorId", errorId)
        // Only this exact message gets its stack rewritten. Every other throwable is recorded as
        // given.
        val errorToReport = if (throwable.message != null && throwable.message == "Non-personalized ads are not supported") {
            val s = throwable.stackTrace
            val count = s.size

            if (count > 0) {
                // Dynamite module frames lose the '@' suffix of their file name; the first one also gets a fixed class and method name
                var replaced = false
                for (i in s.indices) {
                    val element = s[i]
                    val fileName = element.fileName

                    if (fileName != null && fileName.startsWith(":com.google.android.gms.dynamite_")) {
                        val at = fileName.indexOf('@')
                        val lib = fileName.substring(0, at)
                        val replacement = StackTraceElement(
                            if (replaced) element.className else "com.google.dynamite",
                            if (replaced) element.methodName else "dynamite_method",
                            lib,
                            element.lineNumber
                        )
                        s[i] = replacement
                        replaced = true
                    }
                }

                // The rewritten frames go on a new Throwable carrying only the message. With no
                // dynamite frames the original is reported.
                if (replaced) {
                    Throwable(throwable.message).apply {
                        stackTrace = s
                    }
                } else throwable
            } else throwable
        } else throwable
        logException(errorToReport)
    }
}
