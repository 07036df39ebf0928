/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.w5), which no registry here serves: a class of the SDK
 * whose steps the posted task CallbackRunnable3 names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class w5 {
    public static void b(w5 target) {
    }

    public static void c(w5 target) {
    }

    public static void d(w5 target) {
    }

    public static void e(w5 target) {
    }
}
