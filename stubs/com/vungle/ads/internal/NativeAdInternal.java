/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.NativeAdInternal), which no registry here serves: a class of the SDK
 * whose steps DispatchTouchListener names. The SDK's own work is not part of this build, so each step does
 * nothing and a touch is not consumed.
 */
package com.vungle.ads.internal;

public class NativeAdInternal {
    public static boolean a(NativeAdInternal ad, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
