package com.zenrolio.foundation.advertising.provider.content;

/**
 * The last failed request of a dispatcher: which ad unit, and why.
 */
public class DetailedError {
    private final String adUnitName;
    private final AdError error;

    /**
     * Both fields are set once here and never change.
     */
    public DetailedError(String adUnitName, AdError error) {
        this.adUnitName = adUnitName;
        this.error = error;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public AdError getError() {
        return error;
    }
}
