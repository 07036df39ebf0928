/*
 * Describes a Fyber banner ad unit as an app string plus a fixed size in dp. getActualAdSize
 * returns that size, and reconfiguring builds a fresh instance instead of changing this one.
 */
package com.zenrolio.foundation.advertising.fyber

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "Fyber")
public class FyberBannerAdUnitConfiguration public constructor(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default
) : AdUnitConfiguration(app, options) {
    override fun getId(): String = "Fyber"

    override fun getActualAdSize(): SizeN = adSizeDp

    /**
     * Options come from the base reconfigureWithOptions, and app and size carry over as given.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        val options = reconfigureWithOptions(showRate, timeoutSeconds)
        return FyberBannerAdUnitConfiguration(app, adSizeDp, options)
    }
}
