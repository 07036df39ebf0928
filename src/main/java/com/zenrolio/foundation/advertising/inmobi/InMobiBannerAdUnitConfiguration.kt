/*
 * Holds an InMobi banner unit's app string and fixed dp size on top of AdUnitConfiguration, and
 * reports that size as the actual ad size.
 */
package com.zenrolio.foundation.advertising.inmobi

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "InMobi")
public class InMobiBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default
) : AdUnitConfiguration(app, options) {
    override fun getId(): String = "InMobi"

    override fun getActualAdSize(): SizeN = adSizeDp

    /**
     * Builds a new InMobi configuration from the base class's recomputed options and keeps app and
     * size, leaving this instance as it was.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        val options = reconfigureWithOptions(showRate, timeoutSeconds)
        return InMobiBannerAdUnitConfiguration(app, adSizeDp, options)
    }
}
