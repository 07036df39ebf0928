/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.q1), which no registry here serves: a class of the SDK
 * whose steps the posted task AppLovinAdRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class q1 {
    public static void A(q1 target) {
    }

    public static void z(q1 target) {
    }

    public static void B(q1 target) {
    }
}
