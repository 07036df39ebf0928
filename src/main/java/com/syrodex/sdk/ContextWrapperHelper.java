package com.syrodex.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Gives the SDK's activity the application's configuration (its locale, which an app may set
 * apart from the system's), so an ad screen speaks the app's language.
 */
public final class ContextWrapperHelper {

    private ContextWrapperHelper() {
    }

    public static Context wrap(Context base) {
        if (base == null) {
            return null;
        }
        Context application = base.getApplicationContext();
        // With no application context, or when base is the application itself, there is nothing to
        // copy.
        if (application == null || application == base) {
            return base;
        }
        Configuration appConfiguration = application.getResources().getConfiguration();
        // A copy, so the base context's own configuration is left as it is.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        // getLocales and setLocales need API level 24. With the same locales, no new context is
        // made.
        if (appConfiguration.getLocales().equals(configuration.getLocales())) {
            return base;
        }
        configuration.setLocales(appConfiguration.getLocales());
        return base.createConfigurationContext(configuration);
    }
}
