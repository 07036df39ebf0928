/*
 * Reports whether the running device's brand and device code match an entry in the set, logging
 * "DeviceInAdsBlacklist" only on the first positive check.
 */
package com.zenrolio.foundation.android.advertising.blacklist

import android.os.Build
import com.zenrolio.foundation.android.analytics.logEvent

internal object DeviceBlackList {

    private data class Device(
        val brand: String,
        val device: String,
    )

    /**
     * Lazy, so Build values are read once and compared by data-class equality.
     */
    private val currentDevice by lazy {
        Device(brand = Build.BRAND, device = Build.DEVICE)
    }

    private var blacklistLogged = false

    private val blacklistedDevices = hashSetOf<Device>()

    @JvmStatic
    val isDeviceBlacklisted: Boolean
        get() {
            val currentDeviceOnBlacklist =
                blacklistedDevices.any { device -> device == currentDevice }
            if (currentDeviceOnBlacklist && !blacklistLogged) {
                blacklistLogged = true
                logEvent("DeviceInAdsBlacklist")
            }
            return currentDeviceOnBlacklist
        }
}
