/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.a0), which no registry here serves: a class of the SDK
 * whose steps AdDisplayTask names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class a0 {
    public static void a(a0 ad, android.app.Activity activity, long timestamp, boolean asInterstitial, oa options) {
    }

    public static void a(a0 ad, android.view.View view, long timestamp, boolean asInterstitial, oa options) {
    }
}
