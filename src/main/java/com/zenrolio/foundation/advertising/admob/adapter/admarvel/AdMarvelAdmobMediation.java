/*
 * Forwards AdMob mediation registration to AdMarvelAdProvider.register, passing the application
 * and logging flag through unchanged.
 */
package com.zenrolio.foundation.advertising.admob.adapter.admarvel;

import android.app.Application;

import com.zenrolio.foundation.advertising.admarvel.AdMarvelAdProvider;

public final class AdMarvelAdmobMediation {

    public static void register(Application app, boolean logEnabled) {
        AdMarvelAdProvider.register(app, logEnabled);
    }
}
