/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.e8), which no registry here serves: a class of the SDK
 * whose steps the posted task WebViewScriptTask names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl;

public class e8 {
    public static void e(android.webkit.WebView webView, String script) {
    }

    public static void d(android.webkit.WebView webView, String script) {
    }

    // Named by WebViewRunnable.
    public static void f(android.webkit.WebView webView) {
    }
}
