/*
 * Represents an IronSource banner unit by an app string and a fixed dp size, and answers its id
 * and actual size directly from those values.
 */
package com.zenrolio.foundation.advertising.ironsource

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "IronSource")
public class IronSourceBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default
) : AdUnitConfiguration(app, options) {
    override fun getId(): String = "IronSource"

    override fun getActualAdSize(): SizeN = adSizeDp

    /**
     * Returns a new IronSource configuration with the same app and size and with options
     * recomputed by reconfigureWithOptions.
     */
    override fun reconfigureWithShowRate(
        showRate: Float,
        timeoutSeconds: Int
    ): AdUnitConfiguration {
        val options = reconfigureWithOptions(showRate, timeoutSeconds)
        return IronSourceBannerAdUnitConfiguration(app, adSizeDp, options)
    }
}
