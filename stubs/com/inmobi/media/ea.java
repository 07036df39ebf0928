/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.ea), which no registry here serves: a class of the SDK
 * whose steps the posted task ViewObjectRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class ea {
    public static void a(ea target) {
    }

    public static void b(ea target) {
    }
}
