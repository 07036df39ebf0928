/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.c2), which no registry here serves: a class of the SDK
 * whose steps the posted task AppLovinTaskRunnable2 names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class c2 {
    public static void c(c2 target) {
    }

    public static void b(c2 target) {
    }
}
