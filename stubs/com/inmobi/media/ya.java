/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.ya), which no registry here serves: a class of the SDK
 * whose steps the posted task SwitchedTaskRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class ya {
    public static void b(ya target) {
    }

    public static void a(ya target) {
    }

    // Named by LayoutListener.
    public static void a(ya target, byte[] data, com.inmobi.ads.WatermarkData watermark) {
    }
}
