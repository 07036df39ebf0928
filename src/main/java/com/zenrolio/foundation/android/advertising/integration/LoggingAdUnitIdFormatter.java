package com.zenrolio.foundation.android.advertising.integration;

/**
 * Shortens an ad unit id for analytics: an id of the "publisher/unit" form is logged by its unit
 * part only, any other id as it is.
 */
public final class LoggingAdUnitIdFormatter {

    private LoggingAdUnitIdFormatter() {
    }

    public static String format(String adUnitId) {
        if (adUnitId == null) {
            return "";
        }
        int slash = adUnitId.lastIndexOf('/');
        return slash >= 0 && slash < adUnitId.length() - 1 ? adUnitId.substring(slash + 1) : adUnitId;
    }
}
