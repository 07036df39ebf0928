/*
 * Immutable holder for one ad provider inside a segment: its name, a show rate (the parsers
 * default it to 1.0) and a timeout in seconds (default 15).
 */
package com.zenrolio.foundation.advertising.settings;

public class AdSegmentProvider {
    public final String name;

    public final float showRate;

    public final int timeoutSeconds;

    public AdSegmentProvider(String name, float showRate, int timeoutSeconds) {
	this.name = name;
	this.showRate = showRate;
	this.timeoutSeconds = timeoutSeconds;
    }

    public String getName() {
	return name;
    }

    public float getShowRate() {
	return showRate;
    }

    public int getTimeoutSeconds() {
	return timeoutSeconds;
    }

}
