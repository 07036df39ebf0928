/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.kc), which no registry here serves: a class of the SDK
 * whose steps DelayedCodeRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class kc {
    public static void a(long delay, int code) {
    }
}
