/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.sdk.q), which no registry here serves: a class of the SDK
 * whose steps ReportingRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.sdk;

public class q {
    public static void b(q target, boolean flag, long value) {
    }
}
