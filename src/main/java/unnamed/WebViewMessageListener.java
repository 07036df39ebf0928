/*
 * Forwards messages posted from a WebView's JavaScript to a bridge object. Kind 0 routes them to
 * onHandleInvocation, and any other value routes them to onHandleCallback. All five arguments,
 * including the reply proxy, pass through unchanged.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

public final class WebViewMessageListener implements WebViewCompat.WebMessageListener {

    public final WebViewBridgeInterface bridge;
    public final int kind;

    public WebViewMessageListener(WebViewBridgeInterface bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        // Only 0 selects the invocation handler; every nonzero kind is treated as a callback.
        if (kind == 0) {
            this.bridge.onHandleInvocation(view, message, sourceOrigin, isMainFrame, replyProxy);
        } else {
            this.bridge.onHandleCallback(view, message, sourceOrigin, isMainFrame, replyProxy);
        }
    }
}
