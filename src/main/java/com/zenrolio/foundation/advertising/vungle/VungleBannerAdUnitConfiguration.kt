package com.zenrolio.foundation.advertising.vungle

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

/**
 * Provides necessary configuration to create a vungle ad instance.
 *
 * @property app identity of the application.
 * @property adSizeDp size of the ad view in dp.
 */
@AdUnitProvider(name = "Vungle")
internal class VungleBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default
) : AdUnitConfiguration(app, options) {
    /**
     * The identifier matches the provider name given in the annotation above.
     */
    override fun getId() = "Vungle"

    /**
     * The size is reported exactly as it was passed in, in dp.
     */
    override fun getActualAdSize() = adSizeDp

    /**
     * Returns a new instance rather than mutating this one, keeping the same app and ad size and
     * changing only the options.
     */
    override fun reconfigureWithShowRate(
        showRate: Float,
        timeoutSeconds: Int
    ): AdUnitConfiguration =
        VungleBannerAdUnitConfiguration(
            app,
            adSizeDp,
            reconfigureWithOptions(showRate, timeoutSeconds)
        )
}
