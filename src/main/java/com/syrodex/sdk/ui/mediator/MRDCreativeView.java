/*
 * Each load clears the loaded and touched flags. onPageFinished then raises onAdLoaded once per
 * load and ignores about:blank, and every link the page tries to follow goes through openLink. A
 * touch-up sets userTouched, which lets the next link open in an external activity; opening it
 * clears the flag, so a second link needs a new touch. resetAdView blanks the page and detaches
 * the listener set at construction, which then hears nothing more.
 */
package com.syrodex.sdk.ui.mediator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrodex.sdk.AdState;
import com.syrodex.util.RFMLog;

/**
 * The web view an HTML (MRAID) creative plays in. It loads the creative's markup against the URL
 * it was requested from and reports to its CreativeViewListener when the creative has loaded,
 * when the user touches it and when a link leaves for the browser. A link the creative opens
 * without a touch first is blocked and reported as an auto-redirect.
 */
@SuppressLint("ViewConstructor")
public class MRDCreativeView extends WebView {

    public static final String LOG_TAG = "MRDCreativeView";

    /** What the creative does, as MraidImplementation hears it. */
    public interface CreativeViewListener {
        void onAdLoaded();

        void onAdTouched();

        void onAdResized(int width, int height);

        void onAdResizeFailed(String error);

        void onResizedAdDismissed();

        void onFullScreenAdWillDisplay(boolean isTransparentCloseButton);

        void onFullScreenAdDisplayed(boolean isTransparentCloseButton);

        void onFullScreenAdWillDismiss(boolean isTransparentCloseButton);

        void onFullScreenAdDismissed(boolean isTransparentCloseButton);

        void onInterstitialAdWillDismiss();

        void onInterstitialAdDismissed();

        void onBrowserIntentDisplay();

        void onBrowserIntentDismissed();

        void onAutoRedirectBlocked(String url);

        void storeImageToGalleryStatus(boolean success, String message);

        void onGestureDetected();
    }

    public CreativeViewListener listener;
    public final AdState.AdStateRO adState;
    public final RFMAdForensicsTouchGesture touchGesture;
    public final boolean isDisplayedAd;
    /**
     * Set on each touch-up and cleared by loadAdContent and when openLink opens a link;
     * resetAdView leaves it as it is.
     */
    public boolean userTouched;
    /**
     * Keeps onAdLoaded to one call per load even if onPageFinished fires again for the same
     * creative.
     */
    public boolean loaded;

    @SuppressLint("SetJavaScriptEnabled")
    public MRDCreativeView(Context context, AttributeSet attrs, CreativeViewListener listener, AdState.AdStateRO adState,
                           RFMAdForensicsTouchGesture touchGesture, boolean isDisplayedAd) {
        super(context, attrs);
        this.listener = listener;
        this.adState = adState;
        this.touchGesture = touchGesture;
        this.isDisplayedAd = isDisplayedAd;
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new CreativeClient());
    }

    /**
     * Loads the creative's markup; relative links resolve against the request URL.
     */
    public void loadAdContent(String html, String requestUrl, int width, int height) {
        // The flags are cleared before the null check, so a null markup still resets them while
        // the previous page stays on screen.
        loaded = false;
        userTouched = false;
        if (html == null) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d(LOG_TAG, "adLoad", "No creative markup to load");
            }
            return;
        }
        loadDataWithBaseURL(requestUrl, html, "text/html", "UTF-8", null);
    }

    /** Drops the creative. */
    public void resetAdView() {
        stopLoading();
        // Loading about:blank replaces the creative; onPageFinished ignores that URL, and loaded
        // is cleared so that the next load reports again.
        loadUrl("about:blank");
        loaded = false;
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any gesture ending in ACTION_UP counts as a touch, a drag included; the event still goes
        // on to the WebView so the page gets it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            userTouched = true;
            if (listener != null) {
                listener.onAdTouched();
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean openLink(String url) {
        // Returning false for these lets the WebView handle them itself, with no touch check and
        // no listener call.
        if (url == null || url.startsWith("about:") || url.startsWith("javascript:")) {
            return false;
        }
        // Without a prior touch the link is reported and swallowed: returning true stops the
        // WebView from loading it, and no activity starts.
        if (!userTouched) {
            if (listener != null) {
                listener.onAutoRedirectBlocked(url);
            }
            return true;
        }
        // Cleared before the activity starts, so the touch is used up even when starting the
        // activity fails.
        userTouched = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            if (listener != null) {
                listener.onBrowserIntentDisplay();
            }
        } catch (Exception e) {
            RFMLog.e(LOG_TAG, "adClick", "Failed to open " + url + ": " + e.getMessage());
        }
        // True on failure too, so the WebView never navigates in place to a link that was meant to
        // open outside it.
        return true;
    }

    private class CreativeClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!loaded && !"about:blank".equals(url)) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads go through openLink; which one the platform calls depends on its
            // version.
            return openLink(request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openLink(url);
        }
    }
}
