/*
 * Describes a Unity banner ad unit from an app string and a fixed size in dp. The app string also
 * goes to the base class as the unit id. Reconfiguring for a new show rate or timeout returns a
 * new instance.
 */
package com.zenrolio.foundation.advertising.admob.adapter.unity

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider
import com.zenrolio.foundation.layout.SizeN

@AdUnitProvider(name = "Unity")
public class UnityBannerAdUnitConfiguration(
    private val app: String,
    private val adSizeDp: SizeN,
    options: AdUnitOptions = AdUnitOptions.Default,
) : AdUnitConfiguration(app, options) {

    override fun getId(): String = "Unity"

    override fun getActualAdSize() = adSizeDp

    /**
     * Copies the app and size unchanged. Only the options are replaced, using the result of the
     * inherited reconfigureWithOptions.
     */
    override fun reconfigureWithShowRate(showRate: Float, timeoutSeconds: Int): AdUnitConfiguration =
        UnityBannerAdUnitConfiguration(app, adSizeDp, reconfigureWithOptions(showRate, timeoutSeconds))
}
