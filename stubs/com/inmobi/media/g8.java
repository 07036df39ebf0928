/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.g8), which no registry here serves: a class of the SDK
 * whose steps the posted task ViewRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class g8 {
    public static void B(g8 target) {
    }

    public static void A(g8 target) {
    }

    public static void y(g8 target) {
    }

    // Named by AdInfoRunnable.
    public static void z(g8 owner, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void x(g8 owner, com.inmobi.ads.AdMetaInfo info) {
    }
}
