/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.i1, not on Maven Central): a view holder whose click handler takes the clicked view.
 * The SDK's own handling is not part of this build, so the handler does nothing.
 */
package com.applovin.impl;

import android.view.View;

public class i1 {

    public static void a(i1 target, View view) {
    }
}
