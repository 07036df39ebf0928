/*
 * Forwards AdMob mediation registration to MillennialAdProvider.register, passing the application
 * and logging flag through unchanged.
 */
package com.zenrolio.foundation.advertising.admob.adapter.millennial;

import android.app.Application;

import com.zenrolio.foundation.advertising.millennial.MillennialAdProvider;

public final class MillennialAdmobMediation {

    public static void register(Application app, boolean logEnabled) {
        MillennialAdProvider.register(app, logEnabled);
    }
}
