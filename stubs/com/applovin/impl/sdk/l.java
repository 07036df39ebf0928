/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.sdk.l), which no registry here serves: a class of the SDK
 * whose steps the posted task AdLoadTask names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl.sdk;

public class l {
    public static void a(l controller, com.applovin.impl.sdk.ad.b ad, android.content.Context context) {
    }

    public static void b(l controller, com.applovin.impl.sdk.ad.b ad, android.content.Context context) {
    }
}
