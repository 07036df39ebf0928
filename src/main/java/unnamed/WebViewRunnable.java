/*
 * Runnable that performs one of four actions on a stored WebView, chosen by the selector.
 */
package unnamed;

import android.webkit.WebView;

import com.applovin.impl.adview.a;
import com.applovin.impl.e8;

public final class WebViewRunnable implements Runnable {
    public final int selector;


    public final WebView webView;

    public WebViewRunnable(WebView webView, int selector) {
        this.selector = selector;
        this.webView = webView;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                a.d(this.webView);
                break;
            case 1:
                com.inmobi.media.a2.a(this.webView);
                break;
            case 2:
                WebView webView = this.webView;
                // Only selector 2 acts on the WebView directly, by destroying it; selectors 0 and
                // 1 forward to a.d and a2.a, and all others to e8.f.
                webView.destroy();
                break;
            default:
                e8.f(this.webView);
                break;
        }
    }
}
