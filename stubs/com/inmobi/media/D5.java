/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.D5), which no registry here serves: a class of the SDK
 * whose steps the posted task DataTaskRunnable and TwoArgRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class D5 {
    public static void b(D5 target) {
    }

    public static void c(D5 target) {
    }

    public static void a(D5 target) {
    }

    public static void a(D5 target, String first, String second) {
    }

    public static void c(D5 target, String first, String second) {
    }

    public static void d(D5 target, String first, String second) {
    }

    public static void e(D5 target, String first, String second) {
    }

    public static void b(D5 target, String first, String second) {
    }
}
