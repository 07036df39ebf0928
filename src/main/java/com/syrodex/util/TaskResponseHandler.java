package com.syrodex.util;

/** Told when a background task of the SDK is done: its id, its result (null on failure) or error. */
public interface TaskResponseHandler {
    /**
     * The id tells which task finished.
     */
    void onTaskCompleted(String id, Object data, String error);
}
