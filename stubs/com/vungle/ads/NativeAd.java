/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.NativeAd), which no registry here serves: a class of the SDK
 * whose steps NativeAdClickListener names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads;

public class NativeAd {
    public static void b(NativeAd ad, android.view.View view) {
    }

    public static void a(NativeAd ad, android.view.View view) {
    }
}
