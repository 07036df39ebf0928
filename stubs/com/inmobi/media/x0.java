/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.x0), which no registry here serves: a class of the SDK
 * whose steps DeferredTask names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class x0 {
    public static void b(E0 target) {
    }

    public static void a(E0 target) {
    }
}
