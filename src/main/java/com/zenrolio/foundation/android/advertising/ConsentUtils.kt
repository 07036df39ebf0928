/*
 * Reports ad consent from the IAB TCF purpose string stored in the app's default shared
 * preferences.
 */
package com.zenrolio.foundation.android.advertising

import android.content.Context
import com.zenrolio.foundation.android.ApplicationDelegateBase

object ConsentUtils {
    val hasAdConsent: Boolean
        get() {
            val app = ApplicationDelegateBase.getInstance()
            val preferences =
                app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE)
            val purposeConsents = preferences.getString("IABTCF_PurposeConsents", "empty")
            // True only when the string has no '0': "1111" gives true, "1101" gives false. A
            // missing key falls back to a default with no '0', so it gives true.
            return purposeConsents?.contains('0') == false
        }
}
