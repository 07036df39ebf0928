package com.syrodex.sdk.vast.elements;

import java.io.Serializable;

/** A URL to call when a playback event (start, firstQuartile, complete, ...) happens. */
public class Tracking implements Serializable {
    public final String event;
    public final String trackingUrl;

    public Tracking(String event, String trackingUrl) {
        this.event = event;
        this.trackingUrl = trackingUrl;
    }

    public String getEvent() {
        return event;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }
}
