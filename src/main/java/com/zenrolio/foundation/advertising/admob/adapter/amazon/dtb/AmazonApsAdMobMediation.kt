/*
 * Registers the Amazon APS banner provider with the shared provider registry and lets its
 * interstitial activity pass the unwanted-activity detector. configure does nothing when
 * ProviderRegistry.isRegistered returns true for the banner configuration class and the given
 * consent flag. Otherwise it adds the whitelist filter and then registers the SDK package
 * prefixes. enableTesting is called separately and acts only in debug mode.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb

import com.amazon.device.ads.AdRegistration
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific
import com.zenrolio.foundation.platformmanagement.PlatformSpecific

internal object AmazonApsAdMobMediation {

    @JvmStatic
    fun configure(usePersonalizedAds: Boolean) {
        if (ProviderRegistry.isRegistered(AmazonApsBannerAdUnitConfiguration::class.java, usePersonalizedAds)) {
            return
        }

        // The filter matches on component class name only, so an intent with no component yields
        // null and is not allowed by this filter.
        UnwantedStartActivityDetector.getInstance().addWhitelistFilter { intent ->
            "com.amazon.device.ads.DTBInterstitialActivity" == intent.component?.className
        }

        ProviderRegistry.registerPackages(
            AmazonApsBannerAdUnitConfiguration::class.java,
            "com.amazon.device.ads",
            "com.amazon.aps.shared"
        )
    }

    @JvmStatic
    fun enableTesting() {
        if ((PlatformSpecific.getInstance() as AndroidPlatformSpecific).isDebugMode()) {
            AdRegistration.enableTesting(true)
            AdRegistration.enableLogging(true)
        }
    }
}
