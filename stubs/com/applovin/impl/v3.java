/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.v3), which no registry here serves: a class of the SDK
 * whose steps the posted task AdTask names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class v3 {
    public static void e(v3 target) {
    }

    public static void d(v3 target) {
    }

    public static void g(v3 target) {
    }
}
