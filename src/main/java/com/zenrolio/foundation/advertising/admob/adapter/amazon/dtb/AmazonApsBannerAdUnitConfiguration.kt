/*
 * Describes an Amazon APS banner unit by app identifier and size in dp, and reports the fixed id
 * AmazonAps, which matches its provider annotation. reconfigureWithShowRate leaves this instance
 * unchanged: it builds a new one with the same app and size, and with options from the inherited
 * reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "AmazonAps")
public class AmazonApsBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default
) : AdUnitConfiguration(app, options) {

    override fun getId(): String = "AmazonAps"

    override fun getActualAdSize(): SizeN = adSizeDp

    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration {
        return AmazonApsBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, timeoutSeconds)
        )
    }
}
