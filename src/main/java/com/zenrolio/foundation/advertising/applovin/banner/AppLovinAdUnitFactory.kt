/*
 * Builds an AppLovin banner ad unit from its configuration. The wrapper is created first so that
 * the unit and the listener adapter share its view.
 */
package com.zenrolio.foundation.advertising.applovin.banner

import android.app.Activity
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration
import com.zenrolio.foundation.advertising.provider.IAdUnit
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory

internal class AppLovinAdUnitFactory(private val context: Activity) : IAdUnitFactory<AppLovinBannerAdUnitConfiguration> {

    override fun create(configuration: AppLovinBannerAdUnitConfiguration?): IAdUnit {
        // A null configuration throws NullPointerException here.
        val wrapper = AppLovinAdWrapper(context, configuration!!.adUnitId)
        return AppLovinAdUnit(wrapper, AppLovinAdListenerAdapter(wrapper.adView))
    }
}
