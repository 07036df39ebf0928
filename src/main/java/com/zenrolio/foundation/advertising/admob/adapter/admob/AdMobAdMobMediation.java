/*
 * Static entry point that passes the test-mode and debug flags unchanged to
 * AdMobAdProvider.configure; it has no instances.
 */
package com.zenrolio.foundation.advertising.admob.adapter.admob;

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;

public final class AdMobAdMobMediation {
    private AdMobAdMobMediation() {
    }

    public static void configure(boolean isTestMode, boolean isDebug) {
        AdMobAdProvider.configure(isTestMode, isDebug);
    }
}
