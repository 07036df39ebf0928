/*
 * Describes an Amazon APS banner ad unit. It keeps the app string and a fixed size in dp, and
 * reports that size unchanged. When the show rate or timeout changes, it produces a new configured
 * instance.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "AmazonAps")
public class AmazonApsBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override fun getId(): String = "AmazonAps"

    override fun getActualAdSize() = adSizeDp

    /**
     * Returns a new instance with the same app and size. Its options come from the inherited
     * reconfigureWithOptions, so callers must use the returned object.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration =
        AmazonApsBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions(showRate, timeoutSeconds))
}
