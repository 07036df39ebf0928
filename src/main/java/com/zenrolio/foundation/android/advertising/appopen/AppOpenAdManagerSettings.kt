/*
 * Owns one AndroidApplicationSettings instance, which the manager uses to count shown app-open
 * ads.
 */
package com.zenrolio.foundation.android.advertising.appopen

import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings

class AppOpenAdManagerSettings {

    val settings = AndroidApplicationSettings()

    companion object
}
