/*
 * Forwards usage-logging calls to loggers built by ApplicationLoggerFactory, dispatching them on
 * one background thread. Each log call wraps its arguments in an AsyncEvent and queues it. Until
 * logging is enabled, events only accumulate, and initialize schedules one AggregateTask that
 * creates the loggers and drains the backlog. After that, each enqueued event schedules its own
 * task, which polls and dispatches one event.
 */
package com.zenrolio.foundation.android.analytics

import com.zenrolio.foundation.analytics.AnalyticsEvent
import com.zenrolio.foundation.analytics.ApplicationLoggerFactory
import com.zenrolio.foundation.analytics.UsageLogger
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

internal class AsyncAggregateUsageLogger(
    private val loggerFactory: ApplicationLoggerFactory,
) : UsageLogger {

    /**
     * One thread runs every AggregateTask in submission order, so the loggers are called serially
     * and in queue order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val eventQueue = ConcurrentLinkedQueue<AsyncEvent>()

    /**
     * Each new list is initialized logger by logger before it is stored.
     */
    private var loggers: List<UsageLogger> = emptyList()
        set(value) {
            value.forEach(UsageLogger::initialize)
            field = value
        }

    private val enabled = AtomicBoolean()
    /**
     * Stops initialize from scheduling a second drain while one is still pending; the task resets
     * it when it runs.
     */
    private val flushScheduled = AtomicBoolean()

    override fun initialize() {
        if (enabled.get()) {
            return
        }

        if (flushScheduled.compareAndSet(false, true)) {
            executor.execute(AggregateTask())
        }
    }

    private inner class AggregateTask : Runnable {
        override fun run() {
            // Read before obtainLoggers can flip enabled. If it was false, this task drains the
            // whole backlog; otherwise it takes only the one event whose enqueue scheduled it.
            val wasEnabled = enabled.get()
            val loggers = obtainLoggers()

            val eventsToDispatch = if (wasEnabled) {
                flushScheduled.set(false)

                eventQueue.poll()
                    ?.let(::listOf)
                    .orEmpty()
            } else {
                flushScheduled.set(false)
                eventQueue.map { it }.also {
                    eventQueue.clear()
                }
            }

            eventsToDispatch.forEach { it.dispatch(loggers) }
        }
    }

    @Synchronized
    private fun enqueueEvent(event: AsyncEvent) {
        eventQueue.offer(event)

        // Before logging is enabled, no task is scheduled here, so the event waits for a drain
        // task started by initialize.
        if (enabled.get()) {
            executor.execute(AggregateTask())
        }
    }

    private fun obtainLoggers(): List<UsageLogger> {
        // The swap succeeds whenever enabled is false, even when the factory still reports
        // disabled, so each such call creates a fresh logger list.
        if (enabled.compareAndSet(false, loggerFactory.isEnabled)) {
            loggers = loggerFactory.createLoggers()
        }
        return loggers
    }

    override fun logSessionState(state: Any?, name: String) {
        enqueueEvent(SessionStateEvent(name, state))
    }

    override fun logError(throwable: Throwable) {
        enqueueEvent(ErrorEvent("no description", throwable))
    }

    override fun logError(description: String, throwable: Throwable) {
        enqueueEvent(ErrorEvent(description, throwable))
    }

    override fun logEvent(event: AnalyticsEvent) {
        enqueueEvent(Event(event))
    }

    override fun logUserActivity(activity: String) {
        enqueueEvent(UserActivityEvent(activity))
    }

    private sealed interface AsyncEvent {
        fun dispatch(loggers: List<UsageLogger>)
    }

    private class ErrorEvent(
        val description: String,
        val throwable: Throwable,
    ) : AsyncEvent {
        override fun dispatch(loggers: List<UsageLogger>) {
            loggers.forEach { it.logError(description, throwable) }
        }
    }

    private class Event(val analyticsEvent: AnalyticsEvent) : AsyncEvent {
        override fun dispatch(loggers: List<UsageLogger>) {
            loggers.forEach { it.logEvent(analyticsEvent) }
        }
    }

    private class SessionStateEvent(val name: String, val state: Any?) : AsyncEvent {
        override fun dispatch(loggers: List<UsageLogger>) {
            loggers.forEach { it.logSessionState(state, name) }
        }
    }

    private class UserActivityEvent(private val activity: String) : AsyncEvent {
        override fun dispatch(loggers: List<UsageLogger>) {
            loggers.forEach { it.logUserActivity(activity) }
        }
    }
}
