/*
 * Translates the SDK's inline-ad callbacks into the shared banner listener notifications of its
 * base class.
 */
package com.zenrolio.foundation.advertising.millennial;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.millennialmedia.InlineAd;

public class MillennialAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements InlineAd.InlineListener {
    /**
     * Leaving the application is not passed on.
     */
    public void onAdLeftApplication(InlineAd inlineAd) {
    }

    public void onClicked(InlineAd inlineAd) {
        onAdClicked();
    }

    public void onCollapsed(InlineAd inlineAd) {
        onAdCollapsed();
    }

    public void onExpanded(InlineAd inlineAd) {
        onAdExpanded();
    }

    public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus) {
        // The error status is passed on only in its string form.
        onAdFailure(inlineErrorStatus.toString());
    }

    public void onRequestSucceeded(InlineAd inlineAd) {
        onReceivedAd();
    }

    /**
     * Resize notifications are ignored; only the expand and collapse callbacks above report size
     * changes.
     */
    public void onResize(InlineAd inlineAd, int width, int height) {
    }

    public void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
    }
}
