/*
 * Hosts an SDK inline ad inside a FrameLayout; the constructor creates the ad bound to this view,
 * and request and setListener forward to it after checking that it exists. The listener is also
 * kept locally, so failAdLoad can report a failure without going through the SDK.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

@SuppressLint({"ViewConstructor"})
public class InlineAdView extends FrameLayout {
    public InlineAd.InlineListener listener;
    public InlineAd inlineAd;

    public InlineAdView(Context context, String placementId) {
        super(context);
        try {
            this.inlineAd = InlineAd.createInstance(placementId, this);
        } catch (MMException e) {
            // SDK creation errors are rethrown unchecked, so construction either yields an ad or
            // fails outright.
            throw new IllegalStateException(e);
        }
    }

    // Does nothing when no listener has been set; otherwise it reports a failed request for this
    // ad with error status 5.
    public void failAdLoad() {
        if (this.listener != null) {
            this.listener.onRequestFailed(this.inlineAd, new InlineAd.InlineErrorStatus(5));
        }
    }

    public void request(InlineAd.InlineAdMetadata inlineAdMetadata) {
        if (this.inlineAd == null) {
            throw new IllegalStateException("InlineAd is not created. See logs to get more info");
        }
        this.inlineAd.request(inlineAdMetadata);
    }

    public void setListener(InlineAd.InlineListener inlineListener) {
        if (this.inlineAd == null) {
            throw new IllegalStateException("InlineAd is not created. See logs to get more info");
        }
        // Stored first so that failAdLoad reaches the same listener the SDK calls.
        this.listener = inlineListener;
        this.inlineAd.setListener(inlineListener);
    }
}
