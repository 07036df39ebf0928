/*
 * Each constant carries the readable text getMessage returns.
 */
package com.zenrolio.foundation.advertising.provider.content;

/**
 * Why an ad request or show failed.
 */
public enum AdError {
    NO_FILL("No fill"),
    NETWORK_ERROR("Network error"),
    INVALID_REQUEST("Invalid request"),
    INTERNAL_ERROR("Internal error"),
    DISPLAY_TIMEOUT("Display timeout"),
    AD_THROTTLED("Ad throttled"),
    /**
     * For failures that fit none of the other kinds.
     */
    OTHER("Other error");

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
