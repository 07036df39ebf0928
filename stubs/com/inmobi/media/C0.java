/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.C0), which no registry here serves: a class of the SDK
 * whose steps CallbackTask names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class C0 {
    public static void b(E0 target, java.lang.ref.WeakReference reference) {
    }

    public static void a(E0 target, java.lang.ref.WeakReference reference) {
    }
}
