/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.mediation.debugger.ui.testmode.a), which no registry here serves: a class of the SDK
 * whose steps TestModeClickListener names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

public class a {
    public static void d(a target, android.view.View view) {
    }

    public static void c(a target, android.view.View view) {
    }

    public static void b(a target, android.view.View view) {
    }

    public static void a(a target, android.view.View view) {
    }
}
