/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.util.BlackScreenDetector), which no registry here serves: a class of the SDK
 * whose steps PixelCopyCallback names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads.internal.util;

public class BlackScreenDetector {
    public static void a(kotlin.jvm.functions.Function1 callback, android.graphics.Bitmap bitmap, int copyResult) {
    }
}
