package com.syrodex.sdk.vast.elements;

import java.io.Serializable;

/** A URL to call when the ad is shown. */
public class Impression implements Serializable {
    public final String impressionUrl;

    public Impression(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }
}
