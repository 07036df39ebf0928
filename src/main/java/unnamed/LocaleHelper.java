package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale list helpers (API 24 and later).
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /**
     * The user's first-choice locale: the head of the list.
     */
    public static Locale getPrimaryLocale(LocaleList locales) {
        // An empty list yields null here rather than throwing.
        return locales.get(0);
    }
}
