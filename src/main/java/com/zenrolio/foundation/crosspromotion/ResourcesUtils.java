/*
 * Decides whether a string resource has a translation for the current locale by comparing its text
 * resolved under a US-English copy of the configuration with its text under the context's own
 * configuration.
 */
package com.zenrolio.foundation.crosspromotion;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zenrolio.foundation.android.utils.localization.LocaleUtils;

import java.util.Locale;

public class ResourcesUtils {
    public static boolean isTranslated(Context context, int stringResId) {
        if (LocaleUtils.getInstance().locale.toString().startsWith("en")) {
            return true;
        }

        LocaleUtils.getInstance();
        Locale locale = Locale.US;
        Configuration currentConfiguration = context.getResources().getConfiguration();
        // Copying the current configuration keeps every setting but the locale, so only language
        // differs between the two lookups.
        Configuration configuration = new Configuration(currentConfiguration);
        configuration.setLocale(locale);
        Context localeContext = context.createConfigurationContext(configuration);
        Resources localeResources = localeContext.getResources();

        String englishString = localeResources.getString(stringResId);
        String localizedString = context.getResources().getString(stringResId);
        // Identical text means the resource resolves to the same value as US English, which counts
        // as untranslated.
        boolean isTranslated = !englishString.equals(localizedString);
        return isTranslated;
    }
}
