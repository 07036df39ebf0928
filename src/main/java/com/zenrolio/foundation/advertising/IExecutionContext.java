package com.zenrolio.foundation.advertising;

/**
 * Where ad code runs its actions: at once, after a delay, or not at all once cancelled.
 */
public interface IExecutionContext {
    void cancelAction(Runnable action);

    void invoke(Runnable action);

    /**
     * The delay is in milliseconds; cancelAction with the same action keeps it from running.
     */
    void invokeDelayed(Runnable action, int delayMilliseconds);
}
