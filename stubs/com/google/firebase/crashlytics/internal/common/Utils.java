/*
 * Stand-in for Firebase (com.google.firebase.crashlytics.internal.common.Utils), which no registry here serves: Crashlytics helpers; the step run when a Task finishes releases the latch that waits for it.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.Task;

public class Utils {

    public static Object a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
