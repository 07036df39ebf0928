/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.sdk.j), which no registry here serves: a class of the SDK
 * whose steps the posted task SdkStringRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl.sdk;

public class j {
    public static void m(j sdk, String value) {
    }

    public static void n(j sdk, String value) {
    }

    public static void b(j sdk, String value) {
    }

    // Named by SdkTaskRunnable.
    public static void i(j sdk) {
    }

    public static void r(j sdk) {
    }

    public static void l(j sdk) {
    }

    public static void g(j sdk) {
    }

    public static void p(j sdk) {
    }

    public static void q(j sdk) {
    }

    public static void o(j sdk) {
    }

    public static void s(j sdk) {
    }

    // Named by SdkInitializationRunnable.
    public static void j(j sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void h(j sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void t(j sdk, com.applovin.sdk.AppLovinSdk.SdkInitializationListener listener) {
    }
}
