/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.rc), which no registry here serves: a class of the SDK
 * whose steps the posted task RcMapRunnable and RcTaskRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class rc {
    public static void b(rc target, java.util.Map map) {
    }

    public static void a(rc target, java.util.Map map) {
    }

    public static void c(rc target) {
    }

    public static void a(rc target) {
    }

    public static void b(rc target) {
    }

    // Named by RcStatusRunnable.
    public static void b(rc target, com.inmobi.ads.InMobiAdRequestStatus status) {
    }

    public static void a(rc target, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
}
