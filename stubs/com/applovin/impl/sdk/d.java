/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.sdk.d), which no registry here serves: the SDK core; it takes an SDK event. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl.sdk;

public class d {

    public static void b(d sdk, com.applovin.impl.sdk.c.a event) {
    }

    // Named by AdsDispatchRunnable.
    public static void d(d sdk) {
    }

    public static void c(d sdk) {
    }
}
