/*
 * Adapts an AppLovinAdWrapper to the generic banner ad unit base. The wrapper's view and the
 * listener adapter go to the base constructor. Destroying the view is left to the wrapper. The
 * unit reports the AppLovin banner configuration as its type, and it never treats non-personalized
 * ads as failures.
 */
package com.zenrolio.foundation.advertising.applovin.banner

import com.PinkiePie
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase
import com.zenrolio.foundation.diagnostics.LogFactory

internal class AppLovinAdUnit(
    private val adUnitWrapper: AppLovinAdWrapper,
    listener: AppLovinAdListenerAdapter
) : AdUnitBase(adUnitWrapper.adView, listener, log) {

    companion object {
        private val log = LogFactory.createLog("AppLovinAdUnit")
    }

    public override fun destroyAdView() {
        adUnitWrapper.destroyAd()
    }

    override fun getConfigurationClassType(): Class<out AdUnitConfiguration> =
        AppLovinBannerAdUnitConfiguration::class.java

    override fun internalRequestAd() {
        PinkiePie.DianePie()
    }

    override fun shouldFailNonPersonalizedAds(): Boolean = false
}
