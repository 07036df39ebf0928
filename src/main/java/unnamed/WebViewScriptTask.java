/*
 * Runnable that passes a WebView and a script string to one of two static routines on e8, chosen
 * by the variant.
 */
package unnamed;

import android.webkit.WebView;

import com.applovin.impl.e8;

public final class WebViewScriptTask implements Runnable {
    public final int variant;
    public final String script;
    public final WebView webView;

    public WebViewScriptTask(WebView webView, String str, int i) {
        this.variant = i;
        this.webView = webView;
        this.script = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        String str = this.script;
        WebView webView = this.webView;
        // Variant 0 calls e and any other value calls d. Both receive the view first and then the
        // string.
        switch (i) {
            case 0:
                e8.e(webView, str);
                return;
            default:
                e8.d(webView, str);
                return;
        }
    }
}
