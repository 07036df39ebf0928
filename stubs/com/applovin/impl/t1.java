/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.t1), which no registry here serves: a class of the SDK
 * whose steps the posted task SessionTask names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class t1 {
    public static void C(t1 target) {
    }

    public static void G(t1 target) {
    }

    public static void I(t1 target) {
    }

    public static void H(t1 target) {
    }

    public static void B(t1 target) {
    }

    public static void z(t1 target) {
    }

    public static void A(t1 target) {
    }

    // Named by ReportingRunnable.
    public static void F(t1 target, boolean flag, long value) {
    }

    // Named by TouchListener.
    public static boolean E(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
