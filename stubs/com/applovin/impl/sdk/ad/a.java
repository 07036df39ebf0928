/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.sdk.ad.a), which no registry here serves: a class of the SDK
 * whose steps AdResultConsumer names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.sdk.ad;

public class a {
    public static void d1(a ad, com.applovin.impl.y4 item) {
    }
}
