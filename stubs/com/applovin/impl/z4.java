/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.z4), which no registry here serves: a class of the SDK
 * whose steps TimedRunnable2 names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class z4 {
    public static void a(z4 target, Thread thread, long delayMillis) {
    }
}
