package com.zenrolio.foundation.advertising;

/**
 * The execution context an ad unit schedules its UI work on.
 */
public interface IAdExecutionContext {
    /**
     * Takes the same Runnable that was scheduled.
     */
    void cancelAction(Runnable action);

    void scheduleOnUiThread(Runnable action);

    /**
     * The delay is in milliseconds; the other overload takes none.
     */
    void scheduleOnUiThread(Runnable action, int delayMilliseconds);
}
