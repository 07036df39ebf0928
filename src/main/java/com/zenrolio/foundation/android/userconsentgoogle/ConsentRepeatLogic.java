package com.zenrolio.foundation.android.userconsentgoogle;

import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;

/**
 * Counts the consent forms shown over the app's life, kept in the settings; the analytics events of
 * the flow carry the count so a first form can be told from a repeated one.
 */
public class ConsentRepeatLogic {
    public static final String KEY_FORM_SHOWN_COUNT = "google_consent_form_shown_count";

    public final AndroidApplicationSettings settings = new AndroidApplicationSettings();

    public int getRepeatCount() {
        // 0 until the first form is shown; in these settings calls the value comes before the key.
        return settings.getInt2(0, KEY_FORM_SHOWN_COUNT);
    }

    public void onFormShown() {
        settings.putInt2(getRepeatCount() + 1, KEY_FORM_SHOWN_COUNT);
    }
}
