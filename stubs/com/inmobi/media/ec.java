/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.ec), which no registry here serves: a class of the SDK
 * whose steps the posted task ByteRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class ec {
    public static void a(ec target, byte value) {
    }
}
