/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.V9), which no registry here serves: a class of the SDK
 * whose steps CallbackRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class V9 {
    public static void a(kotlin.jvm.functions.Function1 callback, Y9 item) {
    }
}
