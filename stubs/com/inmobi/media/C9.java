/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.C9), which no registry here serves: a class of the SDK
 * whose steps PixelCopyCallback names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class C9 {
    public static void a(kotlin.jvm.internal.Ref.BooleanRef result, C9 target, int copyResult) {
    }
}
