/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.h), which no registry here serves: a class of the SDK
 * whose steps DismissDispatcher names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl;

public class h {
    public static void d(h target, android.content.DialogInterface dialog) {
    }
}
