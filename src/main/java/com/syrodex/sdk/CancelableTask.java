package com.syrodex.sdk;

/** A background task whose result can be dropped before it is delivered. */
public interface CancelableTask {
    /**
     * After this call the task's result must not reach its handler.
     */
    void cancelTask();
}
