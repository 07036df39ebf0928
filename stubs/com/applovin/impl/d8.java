/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.d8), which no registry here serves: a class of the SDK
 * whose steps SdkTaskRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class d8 {
    public static void h(com.applovin.impl.sdk.j sdk) {
    }

    public static void g(com.applovin.impl.sdk.j sdk) {
    }
}
