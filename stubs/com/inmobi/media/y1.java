/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.y1), which no registry here serves: a class of the SDK
 * whose steps the posted task BannerActionRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class y1 {
    public static void d(y1 target) {
    }

    public static void g(y1 target) {
    }

    public static void e(y1 target) {
    }

    public static void f(y1 target) {
    }

    public static void c(y1 target) {
    }
}
