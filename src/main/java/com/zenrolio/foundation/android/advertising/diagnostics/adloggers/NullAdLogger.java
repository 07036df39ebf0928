/*
 * Implements AdLogger with an empty logEvent, so every ad event is dropped.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.adloggers;

import com.zenrolio.foundation.android.advertising.diagnostics.Category;

public class NullAdLogger implements AdLogger {

    @Override
    public void logEvent(String provider, Category category, String url, int responseCode) {
    }
}
