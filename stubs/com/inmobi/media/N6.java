/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.N6), which no registry here serves: a class of the SDK
 * whose steps TouchListener names. The SDK's own work is not part of this build, so each step does
 * nothing and a touch is not consumed.
 */
package com.inmobi.media;

public class N6 {
    public static boolean a(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
