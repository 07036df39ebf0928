/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.c7), which no registry here serves: a class of the SDK
 * whose steps the posted task InMobiAdRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class c7 {
    public static void a(c7 target) {
    }

    public static void d(c7 target) {
    }

    public static void b(c7 target) {
    }

    public static void e(c7 target) {
    }
}
