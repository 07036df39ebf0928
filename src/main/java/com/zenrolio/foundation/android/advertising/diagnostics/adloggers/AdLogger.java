package com.zenrolio.foundation.android.advertising.diagnostics.adloggers;

import com.zenrolio.foundation.android.advertising.diagnostics.Category;

/**
 * Receives ad diagnostics: logEvent for a network request seen for a provider (its url and
 * response code), logMessage for a status line of a category. A logger handles the kinds it
 * overrides; the other kind does nothing.
 */
public interface AdLogger {
    /**
     * Both methods have empty defaults, so a logger implements only the kind it handles.
     */
    default void logEvent(String provider, Category category, String url, int responseCode) {
    }

    default void logMessage(Category category, String content, int rootCause) {
    }
}
