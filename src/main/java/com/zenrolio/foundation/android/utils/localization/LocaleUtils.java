/*
 * Holds a process-wide LocaleUtils, built lazily from the default locale, that keeps both the
 * given locale and the system's primary locale. The system locale comes from the application's
 * resource configuration on API 24 and later. It falls back to Locale.getDefault() on older
 * versions or when no application instance is available.
 */
package com.zenrolio.foundation.android.utils.localization;

import android.content.Context;
import android.os.Build;

import com.zenrolio.foundation.android.ApplicationDelegateBase;

import java.util.Locale;

import unnamed.LocaleHelper;

public class LocaleUtils {

    /**
     * Uses '.' as the decimal point, ',' for grouping and the Unicode minus sign U+2212;
     * rightToLeft stays false.
     */
    public static final LocaleConfig defaultConfig = new LocaleConfig('.', ',', '\u2212');

    public final Locale locale;
    public final Locale systemLocale;
    public static LocaleUtils instance;

    public LocaleUtils(Locale locale) {
        this.locale = locale;
        String localeLanguage = locale.getLanguage();
        String localeCountry = locale.getCountry();
        if (localeLanguage.equalsIgnoreCase("es")) {
            if (localeCountry.isEmpty() || localeCountry.toLowerCase().matches("cu|do|gt|hn|mx|ni|pa|pe|pr|sv|us")) {
                new Locale("en", "us");
            }
        } else if (localeLanguage.equalsIgnoreCase("pt")) {
            if (localeCountry.toLowerCase().matches("ao|cv|gw|mo|mz|st|tl")) {
                new Locale("pt", "pt");
            }
        } else if (defaultConfig.rightToLeft && localeLanguage.equalsIgnoreCase("ar") || localeLanguage.equalsIgnoreCase("fa")) {
            new Locale("ar", "ma");
        }

        Context context = ApplicationDelegateBase.getInstance();
        if (context != null && Build.VERSION.SDK_INT >= 24) {
            systemLocale = LocaleHelper.getPrimaryLocale(context.getResources().getConfiguration().getLocales());
        } else {
            systemLocale = Locale.getDefault();
        }
    }

    public static LocaleUtils getInstance() {
        // The first call fixes the locale, so later changes to the default locale do not reach the
        // stored instance.
        if (instance == null) {
            Locale locale = Locale.getDefault();
            instance = new LocaleUtils(locale);
        }
        return instance;
    }
}
