/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.a2), which no registry here serves: a class of the SDK
 * whose steps WebViewRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class a2 {
    public static void a(android.webkit.WebView webView) {
    }
}
