/*
 * Defers every logging call until a real logger is ready, built by the given factory off the main
 * thread. Each call is wrapped in an AsyncLogEvent and queued. The first enqueue starts creation,
 * and when creation finishes the queued events are replayed onto the created logger. Creation and
 * dispatch tasks all run on one shared single-thread executor, so events are applied one at a time
 * in queue order.
 */
package com.zenrolio.foundation.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.zenrolio.foundation.android.ApplicationDelegateBase;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("StaticFieldLeak")
public class AsyncLogger extends BaseUsageLogger {

    /**
     * Static, so every AsyncLogger instance shares this one worker thread.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The logger we will be deferring to.
     */
    public IUsageLogger logger;

    public final ApplicationLoggerFactory loggerFactory;
    public final ConcurrentLinkedQueue<AsyncLogEvent> queue = new ConcurrentLinkedQueue<>();
    /**
     * loggerCreating makes the factory run once; loggerReady switches enqueue from waiting to
     * dispatching.
     */
    public AtomicBoolean loggerReady = new AtomicBoolean(false), loggerCreating = new AtomicBoolean(false);

    public AsyncLogger(ApplicationLoggerFactory loggerFactory) {
        this.loggerFactory = loggerFactory;
    }

    public class AsyncSessionEvent implements AsyncLogEvent {

        public final Context context;
        public final boolean isStart;

        public AsyncSessionEvent(Context context, boolean isStart) {
            this.context = context;
            this.isStart = isStart;
        }

        @Override
        public void apply(IUsageLogger logger) {
            if (isStart) {
                logger.startSession(context);
            } else {
                logger.endSession(context);
            }
        }

    }

    @Override
    public void endSession(Object context) {
        // The argument must be an Android Context, or the cast throws ClassCastException before
        // anything is queued.
        enqueue(new AsyncSessionEvent((Context) context, false));
    }

    public class AsyncAnalyticsEvent implements AsyncLogEvent {

        public final AnalyticsEvent event;

        public AsyncAnalyticsEvent(AnalyticsEvent event) {
            this.event = event;
        }

        @Override
        public void apply(IUsageLogger logger) {
            // Replays through logEvent, so the created logger's own filter and dispatch decide
            // what happens to the event.
            logger.logEvent(event);
        }

    }

    @Override
    public void handleEvent(AnalyticsEvent event) {
        enqueue(new AsyncAnalyticsEvent(event));
    }

    public class AsyncTimedEvent implements AsyncLogEvent {

        public final boolean isStart;
        public AnalyticsEvent event;

        public AsyncTimedEvent(boolean isStart, AnalyticsEvent event) {
            this.isStart = isStart;
            this.event = event;
        }

        @Override
        public void apply(IUsageLogger logger) {
            if (isStart) {
                logger.startTimedEvent(event);
            } else {
                logger.endTimedEvent(event);
            }
        }

    }

    @Override
    public void handleStart(AnalyticsEvent event) {
        enqueue(new AsyncTimedEvent(true, event));
    }

    @Override
    public void startSession(Object context) {
        enqueue(new AsyncSessionEvent((Context) context, true));
    }

    /**
     * Called only from executor tasks that start after logger has been assigned and loggerReady
     * set, so logger is non-null here.
     */
    public final void dispatchEvent(AsyncLogEvent logEvent) {
        if (logEvent != null) {
            logEvent.apply(logger);
        }
    }

    public class AsyncSessionStateEvent implements AsyncLogEvent {

        public final String key;

        public final Object value;

        public AsyncSessionStateEvent(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void apply(IUsageLogger logger) {
            logger.logState(key, value);
        }

    }

    @Override
    public void logState(String key, Object value) {
        enqueue(new AsyncSessionStateEvent(key, value));
    }

    public class AsyncErrorEvent implements AsyncLogEvent {

        public String description;
        public Throwable error;

        public AsyncErrorEvent(String description, Throwable error) {
            this.description = description;
            this.error = error;
        }

        @Override
        public void apply(IUsageLogger logger) {
            logger.logError(description, error);
        }

    }

    @Override
    public void logError(Throwable error) {
        // Supplies the fixed description "no description", so both overloads reach the same
        // logError(String, Throwable) on the created logger.
        enqueue(new AsyncErrorEvent("no description", error));
    }

    @Override
    public void logError(String description, Throwable error) {
        enqueue(new AsyncErrorEvent(description, error));
    }

    @Override
    public void logActivity(String activity) {
        enqueue(new UserActivityEvent(activity));
    }

    @Override
    public void logTimedEvent(AnalyticsEvent event, long duration) {
        // Queued as a non-start AsyncTimedEvent, so the created logger receives endTimedEvent for
        // this event and the duration argument is not passed on.
        enqueue(new AsyncTimedEvent(false, event));
    }

    public static class UserActivityEvent implements AsyncLogEvent {

        public final String activity;

        public UserActivityEvent(String activity) {
            this.activity = activity;
        }

        @Override
        public void apply(IUsageLogger logger) {
            logger.logActivity(activity);
        }

    }

    public interface AsyncLogEvent {

        void apply(IUsageLogger logger);

    }

    /**
     * Synchronized so that the readiness check and the one-time start of creation are decided by
     * one caller at a time.
     */
    public final synchronized void enqueue(AsyncLogEvent logEvent) {
        queue.add(logEvent);
        if (loggerReady.get()) {
            // Every call after readiness submits a fresh drain task; a task that finds the queue
            // already emptied by an earlier one just returns.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    while (!queue.isEmpty()) {
                        dispatchEvent(queue.poll());
                    }
                    return null;
                }
            }.executeOnExecutor(EXECUTOR);
        } else {
            // While creation is pending, events only accumulate; compareAndSet lets just the first
            // caller submit the factory task.
            if (loggerCreating.compareAndSet(false, true)) {
                new AsyncTask<Void, Void, IUsageLogger>() {
                    @Override
                    protected IUsageLogger doInBackground(Void... params) {
                        return loggerFactory.create();
                    }
                    @Override
                    protected void onPostExecute(IUsageLogger createdLogger) {
                        ApplicationDelegateBase.instance.getLoggerCallback().onLoggerCreated();
                        logger = createdLogger;
                        loggerReady.set(true);
                        drainQueue();
                    }
                }.executeOnExecutor(EXECUTOR);
            }
        }
    }

    /**
     * Submits one task that dispatches queued events until the queue is empty; because it uses the
     * same executor, it runs after any task submitted earlier.
     */
    public final void drainQueue() {
        new AsyncTask<Void, Void, Void> () {
            @Override
            protected Void doInBackground(Void... voids) {
                while (!queue.isEmpty()) {
                    dispatchEvent(queue.poll());
                }
                return null;
            }
        }.executeOnExecutor(EXECUTOR);
    }

}
