package com.syrodex.sdk.vast.elements;

import java.io.Serializable;

/** A URL to call when the video is clicked. */
public class ClickTracking implements Serializable {
    public final String clickTrackingUrl;

    public ClickTracking(String clickTrackingUrl) {
        this.clickTrackingUrl = clickTrackingUrl;
    }

    public String getClickTrackingUrl() {
        return clickTrackingUrl;
    }
}
