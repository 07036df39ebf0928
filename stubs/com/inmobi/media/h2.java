/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.h2), which no registry here serves: a class of the SDK
 * whose steps TaskRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class h2 {
    public static void b(String name, boolean flag, N4 source, L1 target) {
    }

    public static void a(String name, boolean flag, N4 source, L1 target) {
    }
}
