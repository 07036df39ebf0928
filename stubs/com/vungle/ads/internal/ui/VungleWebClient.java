/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.ui.VungleWebClient), which no registry here serves: a class of the SDK
 * whose steps VungleWebRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads.internal.ui;

public class VungleWebClient {
    public static void d(VungleWebClient client, android.webkit.WebView view) {
    }

    public static void c(VungleWebClient client, android.webkit.WebView view) {
    }

    public static void a(VungleWebClient client, android.webkit.WebView view) {
    }
}
