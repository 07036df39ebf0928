/*
 * Stand-in for Firebase (com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker), which no registry here serves: the Crashlytics worker queue; the step run after a Task. The SDK's own work is not part of this build, so it does nothing.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.Callable;
import com.google.android.gms.tasks.Task;

public class CrashlyticsWorker {

    public static Object b(Callable<?> callable, Task<?> task) {
        return null;
    }

    // Named by CrashlyticsTaskContinuation.
    public static Object a(Runnable runnable, com.google.android.gms.tasks.Task task) {
        return null;
    }
}
