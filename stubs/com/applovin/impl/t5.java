/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.t5), which no registry here serves: a class of the SDK
 * whose steps the posted task AdTaskRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class t5 {
    public static void e(t5 target) {
    }

    public static void f(t5 target) {
    }
}
