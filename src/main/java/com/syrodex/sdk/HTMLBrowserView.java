package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's in-app browser for an ad's landing page: a web view on the URL it was started with.
 * Back goes back in the page's history and then closes it; opening and closing are broadcast to
 * the ad's handler (by its broadcast id) so the ad view knows the user has left the ad.
 */
public class HTMLBrowserView extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_BROADCAST_ID = "broadcastid";

    public WebView webView;
    /**
     * Stays -1 when the intent carries no broadcast id.
     */
    public long broadcastId = -1L;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        broadcastId = intent.getLongExtra(EXTRA_BROADCAST_ID, -1L);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks in this view instead of handing them to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = intent.getStringExtra(EXTRA_URL);
        // Without a URL the page stays blank, yet the display is still broadcast, so the dismissal
        // in onDestroy always has a matching opening.
        if (url != null) {
            webView.loadUrl(url);
        }
        BaseBroadcastReceiver.broadcastAction(this, broadcastId, "on_browser_display");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only at its start does it close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Nulled so a back key after destruction finds no view and falls through to the
            // activity.
            webView.destroy();
            webView = null;
        }
        BaseBroadcastReceiver.broadcastAction(this, broadcastId, RFMBroadcastReceiver.ON_BROWSER_DISMISSED);
        super.onDestroy();
    }
}
