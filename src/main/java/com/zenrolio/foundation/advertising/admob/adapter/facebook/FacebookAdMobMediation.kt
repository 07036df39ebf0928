/*
 * Sets up Facebook Audience Network as a mediated provider. configure skips everything when
 * ProviderRegistry.isRegistered returns true. Otherwise it applies stored test devices, whitelists
 * the Audience Network activity, and registers an initialization-status callback and the SDK
 * package prefix. Test devices are read inside configure, so setTestDevices must run before it to
 * have any effect.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook

import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific
import com.zenrolio.foundation.platformmanagement.PlatformSpecific
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds

internal object FacebookAdMobMediation {

    /**
     * Stays null until setTestDevices is called; while it is null, no test devices are added.
     */
    private var testDevices: List<String>? = null

    @JvmStatic
    fun configure(usePersonalizedAds: Boolean) {

        if (ProviderRegistry.isRegistered(FacebookBannerAdUnitConfiguration::class.java, usePersonalizedAds)) {
            return
        }

        initTestDevices()

        UnwantedStartActivityDetector.getInstance().addWhitelistFilter { intent ->
            "com.facebook.ads.AudienceNetworkActivity" == intent.component?.className
        }

        // The callback reports whether Audience Network has finished initializing for the
        // application instance.
        ProviderRegistry.registerCallback {
            AudienceNetworkAds.isInitialized(ApplicationDelegateBase.getInstance())
        }

        ProviderRegistry.registerPackages(FacebookBannerAdUnitConfiguration::class.java, "com.facebook.ads")
    }

    private fun initTestDevices() {
        // Test devices are added only in debug mode; the cast assumes the platform instance is
        // AndroidPlatformSpecific.
        if ((PlatformSpecific.getInstance() as AndroidPlatformSpecific).isDebugMode()) {
            testDevices?.forEach { AdSettings.addTestDevice(it) }
        }
    }

    @JvmStatic
    fun setTestDevices(vararg testDeviceIds: String) {
        testDevices = listOf(*testDeviceIds)
    }
}
