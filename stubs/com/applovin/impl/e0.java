/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.e0), which no registry here serves: a class of the SDK
 * whose steps the posted task AdEventRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class e0 {
    public static void i(e0 target) {
    }

    public static void j(e0 target) {
    }
}
