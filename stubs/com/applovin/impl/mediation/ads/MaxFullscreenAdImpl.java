/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl), which no registry here serves: a class of the SDK
 * whose steps FullscreenAdRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void b(MaxFullscreenAdImpl ad, String value) {
    }

    public static void f(MaxFullscreenAdImpl ad, String value) {
    }

    public static void e(MaxFullscreenAdImpl ad, String value) {
    }

    /** The ad's listener relay whose two steps AdCallbackTask posts; without the SDK they do nothing. */
    public static class b {
        public static void f(b listener, com.applovin.mediation.MaxAd ad) {
        }

        public static void c(b listener, com.applovin.mediation.MaxAd ad) {
        }
    }
}
