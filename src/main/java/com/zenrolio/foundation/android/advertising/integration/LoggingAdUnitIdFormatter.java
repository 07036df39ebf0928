package com.zenrolio.foundation.android.advertising.integration;

/**
 * The form in which an ad unit id goes into analytics: the publisher account before the last '/'
 * is dropped, so only the unit's own part is logged. An id without '/' is logged as it is, a null
 * id as an empty string.
 */
public final class LoggingAdUnitIdFormatter {
    private LoggingAdUnitIdFormatter() {
    }

    public static String format(String adUnitId) {
        if (adUnitId == null) {
            return "";
        }
        // lastIndexOf gives -1 without '/', so the substring starts at 0 and keeps the whole id;
        // "a/b/c" gives "c", and a trailing '/' gives "".
        return adUnitId.substring(adUnitId.lastIndexOf('/') + 1);
    }
}
