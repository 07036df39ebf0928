/*
 * Wraps a LogImpl and checks that impl's flag for the level before each call, so a disabled level
 * costs only a flag check and no formatting. Debug, info and warn messages, and errorWithArgs, go
 * only to LogImpl.log. errorWithStackTrace and errorWithException also send an error report
 * through UsageLogger.Instance.logError, built from the tag and either a synthetic Throwable or
 * the given one.
 */
package com.zenrolio.foundation.diagnostics

import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.general.diagnostics.LogLevel

public class Log(private val impl: LogImpl) {
    public fun debug(message: String) {
        if (impl.debugEnabled) {
            impl.log(LogLevel.Debug, message)
        }
    }

    public fun debugWithArgs(message: String, vararg args: Any?) {
        if (impl.debugEnabled) {
            impl.log(LogLevel.Debug, message, *args)
        }
    }

    /**
     * Only writes the log: unlike errorWithStackTrace and errorWithException it sends no usage
     * report, so the usage loggers can call it from their own error reporting.
     */
    public fun errorWithArgs(message: String, vararg args: Any?) {
        if (impl.errorEnabled) {
            impl.log(LogLevel.Error, message, *args)
        }
    }

    public fun errorWithStackTrace(message: String) {
        if (impl.errorEnabled) {
            impl.log(LogLevel.Error, message)
            val stackTrace = Thread.currentThread().stackTrace
            // Drops the first five frames of the current thread's stack, so 8 frames leave 3. With
            // five or fewer frames the whole trace is kept.
            val trimmedTrace = if (stackTrace.size > 5) stackTrace.copyOfRange(5, stackTrace.size) else stackTrace
            // This Throwable is never thrown; it only carries the message and the trimmed trace
            // into the usage report.
            val exception = Throwable(message).apply {
                setStackTrace(trimmedTrace)
            }
            val tag = impl.tag
            UsageLogger.Instance.logError(tag, exception)
        }
    }

    public fun errorWithException(message: String, throwable: Throwable) {
        if (impl.errorEnabled) {
            impl.log(LogLevel.Error, message, throwable)
            // This report's message is the tag, a space and the message, whereas
            // errorWithStackTrace passes the bare tag.
            val fullMessage = impl.tag + ' ' + message
            UsageLogger.Instance.logError(fullMessage, throwable)
        }
    }

    public fun info(message: String) {
        if (impl.infoEnabled) {
            impl.log(LogLevel.Info, message)
        }
    }

    public fun infoWithArgs(message: String, vararg args: Any?) {
        if (impl.infoEnabled) {
            impl.log(LogLevel.Info, message, *args)
        }
    }

    public fun warn(message: String) {
        if (impl.warnEnabled) {
            impl.log(LogLevel.Warn, message)
        }
    }

    public fun warnWithArgs(message: String, vararg args: Any?) {
        if (impl.warnEnabled) {
            impl.log(LogLevel.Warn, message, *args)
        }
    }
}
