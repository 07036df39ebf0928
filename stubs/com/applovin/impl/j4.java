/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.j4), which no registry here serves: a class of the SDK
 * whose steps CrashlyticsTaskContinuation names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class j4 {
    /** The completion callback the SDK hands a result and an error. */
    public interface b {
        void a(boolean success, Object result, Object error);
    }

    public static void b(Runnable runnable, boolean success, Object result, Object error) {
    }
}
