/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.mediation.ads.MaxAdViewImpl), which no registry here serves: a MAX banner view's implementation; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {

    public static void i(MaxAdViewImpl target) {
    }

    // Named by MaxAdViewRunnable.
    public static void d(MaxAdViewImpl adView, com.applovin.impl.v2 ad) {
    }

    public static void c(MaxAdViewImpl adView, com.applovin.impl.v2 ad) {
    }
}
