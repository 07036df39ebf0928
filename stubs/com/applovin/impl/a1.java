/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.a1, not on Maven Central): a view holder whose click handler takes the clicked view.
 * The SDK's own handling is not part of this build, so the handler does nothing.
 */
package com.applovin.impl;

import android.view.View;

public class a1 {

    public static void h(a1 target, View view) {
    }

    /** The view holder's three posted steps (ActivityActionTask); without the SDK they do nothing. */
    public static void e(a1 target) {
    }

    public static void g(a1 target) {
    }

    public static void d(a1 target) {
    }

    // Named by LayoutListener.
    public static void j(a1 target, android.view.View view, android.widget.FrameLayout container) {
    }
}
