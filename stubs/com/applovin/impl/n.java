/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.n), which no registry here serves: a class of the SDK
 * whose steps the posted task SwitchingClickListener names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class n {
    public static void a(n target, android.view.View view) {
    }

    public static void b(n target, android.view.View view) {
    }
}
