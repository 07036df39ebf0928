/*
 * Banner ad unit settings tagged with the "Vungle" provider; the size given at construction is
 * reported unchanged as the actual ad size, and "Vungle" serves as its id.
 */
package com.zenrolio.foundation.advertising.admob.adapter.vungle

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "Vungle")
internal class VungleBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override fun getActualAdSize(): SizeN = adSizeDp

    override fun getId() = "Vungle"

    /**
     * Builds a new instance instead of changing this one; app and size carry over, and only the
     * options are rebuilt by reconfigureWithOptions from the new show rate and timeout.
     */
    public override fun reconfigureWithShowRate(
        showRate: Float,
        timeoutSeconds: Int
    ): AdUnitConfiguration = VungleBannerAdUnitConfiguration(
        app, adSizeDp, options = reconfigureWithOptions(showRate, timeoutSeconds)
    )
}
