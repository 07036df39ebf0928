package com.zenrolio.foundation.android.advertising.revenue

/**
 * The ad formats that revenue and ad lifecycle events report; [value] is the text the events carry
 * as their "type" parameter.
 */
enum class AdType(val value: String) {
    /**
     * The value strings are what the events report: renaming a constant leaves the data as it is,
     * changing a value changes it.
     */
    APP_OPEN("app_open"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    REWARDED("rewarded"),
}
