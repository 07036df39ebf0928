/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.z3), which no registry here serves: a class of the SDK
 * whose steps the posted task DualActionRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class z3 {
    public static void a(z3 target) {
    }

    public static void b(z3 target) {
    }
}
