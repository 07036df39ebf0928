/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.u1), which no registry here serves: a class of the SDK
 * whose steps TimedRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class u1 {
    public static void c(com.applovin.impl.adview.l target, long delay) {
    }

    public static void d(com.applovin.impl.adview.l target, long delay) {
    }
}
