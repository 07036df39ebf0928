/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.N0), which no registry here serves: a class of the SDK
 * whose steps AnimatorUpdateDispatcher names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class N0 {
    public static void a(s7 target, android.view.View view, android.animation.ValueAnimator animator) {
    }

    public static void b(s7 target, android.view.View view, android.animation.ValueAnimator animator) {
    }
}
