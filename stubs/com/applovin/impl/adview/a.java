/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.adview.a), which no registry here serves: a class of the SDK
 * whose steps AdViewRunnable and WebViewRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.adview;

public class a {
    public static void k(a adView) {
    }

    public static void l(a adView) {
    }

    public static void o(a adView) {
    }

    public static void p(a adView) {
    }

    public static void s(a adView) {
    }

    public static void u(a adView) {
    }

    public static void d(android.webkit.WebView webView) {
    }

    // Named by DismissDispatcher.
    public static void r(a adView, android.content.DialogInterface dialog) {
    }
}
