/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.h2), which no registry here serves: a class of the SDK
 * whose steps TimedRunnable2 names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class h2 {
    public static void d(h2 target, android.content.Context context, long delayMillis) {
    }

    // Named by DismissDispatcher.
    public static void b(Runnable action, android.content.DialogInterface dialog) {
    }
}
