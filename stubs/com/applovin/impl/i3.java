/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.i3, not on Maven Central): the dialog
 * button handler that the shared dialog click listener calls. The SDK's own handling is not part of
 * this build, so the handler does nothing.
 */
package com.applovin.impl;

import android.content.DialogInterface;

public class i3 {

    public static void e(i3 target, DialogInterface dialog, int which) {
    }

    /** The two steps ApplovinTaskRunnable posts; without the SDK they do nothing. */
    public void h() {
    }

    public static void d(i3 target) {
    }
}
