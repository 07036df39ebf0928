/*
 * Describes an AppLovin banner ad unit. Its size is chosen from a size class instead of being
 * passed in. Reconfiguring for a new show rate or timeout gives a fresh instance with the same
 * unit id and size class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.applovin

import com.zenrolio.foundation.advertising.configuration.AdSizeClass
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "AppLovin")
public class AppLovinBannerAdUnitConfiguration @JvmOverloads constructor(
    adUnitId: String?,
    private val adSizeClass: AdSizeClass,
    adUnitOptions: AdUnitOptions? = AdUnitOptions.Default,
) : AdUnitConfiguration(adUnitId, adUnitOptions) {
    override fun getId(): String = "AppLovin"

    override fun getActualAdSize(): SizeN {
        // BANNER selects the 320x50 constant, and any other class selects 728x90. The !! throws if
        // the chosen constant is null.
        return if (adSizeClass == AdSizeClass.BANNER) ADSIZE_320x50!! else ADSIZE_728x90!!
    }

    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        return AppLovinBannerAdUnitConfiguration(
            adUnitId,
            adSizeClass,
            reconfigureWithOptions(showRate, timeoutSeconds),
        )
    }
}
