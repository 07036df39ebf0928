/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.E0), which no registry here serves: a class of the SDK
 * whose steps DeferredTask, EventTask and CallbackTask names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class E0 {
    public static void d(E0 target) {
    }

    public static void b(E0 target, ya event) {
    }

    public static void c(E0 target, ya event) {
    }
}
