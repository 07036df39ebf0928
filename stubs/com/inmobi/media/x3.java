/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.x3), which no registry here serves: a class of the SDK
 * whose steps the posted task InMobiTouchListener names. The SDK's own work is not part of this build, so each
 * step does nothing and a touch is not consumed.
 */
package com.inmobi.media;

public class x3 {
    public static boolean a(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean c(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean b(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean d(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
