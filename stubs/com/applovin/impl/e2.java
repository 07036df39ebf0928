/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.e2), which no registry here serves: a class of the SDK
 * whose steps SdkTaskRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class e2 {
    public static void c(com.applovin.impl.sdk.j sdk) {
    }
}
