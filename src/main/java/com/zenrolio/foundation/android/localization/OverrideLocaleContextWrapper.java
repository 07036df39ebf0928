/*
 * Wraps a Context and delegates everything to the base; a shared static override locale string
 * starts null.
 */
package com.zenrolio.foundation.android.localization;

import android.content.Context;
import android.content.ContextWrapper;

public class OverrideLocaleContextWrapper extends ContextWrapper {

    public static String overrideLocale;

    public OverrideLocaleContextWrapper(Context base) {
        super(base);
    }

}
