/*
 * Wraps another WebViewClient and forwards each callback it overrides to that client unchanged,
 * passing any return value back to WebView. Subclasses extend it and can override a callback,
 * calling super to keep the forwarding. hashCode and toString also come from the wrapped client.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class WebViewClientDecorator extends WebViewClient {

    /**
     * Set once in the constructor to a non-null client; every forwarded call reads it at call
     * time.
     */
    public WebViewClient decoratedClient;

    public WebViewClientDecorator(WebViewClient webViewClient) {
        // Rejects null at once, so no forwarded call has to check for it.
        if (webViewClient == null) {
            throw new IllegalArgumentException("decoratedClient must not be null");
        }
        this.decoratedClient = webViewClient;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url,
            boolean isReload) {
        decoratedClient.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * Delegates like toString does, so a wrapper reports the same hash as the client it wraps;
     * code that keys on a client's hash sees the wrapper and the original as one.
     */
    @Override
    public int hashCode() {
        return decoratedClient.hashCode();
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend,
            Message resend) {
        decoratedClient.onFormResubmission(view, dontResend,
                resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        decoratedClient.onLoadResource(view, url);            
    }

    /**
     * The annotation only marks the API level for lint; the body itself has no version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        decoratedClient.onPageCommitVisible(view, url);            
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        decoratedClient.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        decoratedClient.onPageStarted(view, url, favicon);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedClientCertRequest(WebView view,
            ClientCertRequest request) {
        decoratedClient.onReceivedClientCertRequest(view, request);            
    }

    /**
     * There are two onReceivedError overloads and each is forwarded separately, so the wrapped
     * client gets whichever one WebView invokes.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
        decoratedClient.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        decoratedClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view,
            HttpAuthHandler handler, String host, String realm) {
        decoratedClient.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request,
            WebResourceResponse errorResponse) {
        decoratedClient.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm,
            String account, String args) {
        decoratedClient.onReceivedLoginRequest(view, realm, account, args);
    }

    /**
     * The wrapped client receives the handler itself, so its choice to proceed or cancel decides
     * how the SSL error is handled.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        decoratedClient.onReceivedSslError(view, handler, error);
    }

    /**
     * Returning the wrapped client's answer keeps its decision on whether the loss of the render
     * process was handled.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view,
            RenderProcessGoneDetail detail) {
        return decoratedClient.onRenderProcessGone(view, detail);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        decoratedClient.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg,
            Message continueMsg) {
        decoratedClient.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        decoratedClient.onUnhandledKeyEvent(view, event);
    }

    /**
     * A null result from the wrapped client lets WebView load the resource itself; a non-null
     * response replaces it.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return decoratedClient.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
            WebResourceRequest request) {
        return decoratedClient.shouldInterceptRequest(view, request);
    }

    /**
     * Boolean hooks return the wrapped client's value as is, so the decorator never changes
     * whether a key event or URL load is taken over.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return decoratedClient.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return decoratedClient.shouldOverrideUrlLoading(view, url);
    }

    /**
     * The newer request-based overload, forwarded separately from the String one above.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
            WebResourceRequest request) {
        return decoratedClient.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Log lines that print the client show the wrapped client's text, not the decorator's.
     */
    @Override
    public String toString() {
        return decoratedClient.toString();
    }
}
