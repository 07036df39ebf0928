/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.N7), which no registry here serves: a class of the SDK
 * whose steps the posted task WeakRefRunnable names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.inmobi.media;

public class N7 {
    public static void b(java.lang.ref.WeakReference reference) {
    }

    public static void a(java.lang.ref.WeakReference reference) {
    }
}
