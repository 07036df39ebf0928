/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.p1, not on Maven Central): a view holder whose click handler takes the clicked view.
 * The SDK's own handling is not part of this build, so the handler does nothing.
 */
package com.applovin.impl;

import android.view.View;

public class p1 {

    /** A step posted on the holder's behalf; it does nothing here. */
    public static void e(p1 target) {
    }

    public static void i(p1 target, View view) {
    }

    // Named by PresenterRunnable.
    public static void d(com.applovin.impl.adview.g view, Runnable action) {
    }

    public static void f(com.applovin.impl.adview.g view, Runnable action) {
    }

    public static void h(com.applovin.impl.adview.g view, Runnable action) {
    }
}
