/*
 * Turns MaxAdView callbacks into the shared banner listener base's hooks. The ad unit then sees
 * loads, load failures, clicks, expansion and collapse through those hooks. The listener is set on
 * the view once, in the constructor. Display, display-failure and hidden callbacks are ignored.
 */
package com.zenrolio.foundation.advertising.applovin.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration
import com.zenrolio.foundation.advertising.mediation.AdStatus
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase

internal class AppLovinAdListenerAdapter(adView: MaxAdView): BannerAdUnitListenerAdapterBase() {

    init {
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // Records the serving network's name against the AppLovin banner configuration
                // before signalling receipt, and a null ad records an empty name.
                setMediatedProviderStatus(
                    AppLovinBannerAdUnitConfiguration::class.java,
                    ad?.networkName ?: "",
                    AdStatus.received())
                onReceivedAd()
            }

            override fun onAdDisplayed(ad: MaxAd?) = Unit

            override fun onAdLoadFailed(placementId: String?, error: MaxError?) {
                // A null error falls back to a fixed message, so the failure hook always gets
                // text.
                val message = error?.message ?: "Failed to load banner ad"
                onAdFailure(message)
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) = Unit

            override fun onAdHidden(ad: MaxAd?) = Unit

            override fun onAdClicked(ad: MaxAd?) {
                onAdClicked()
            }

            override fun onAdExpanded(ad: MaxAd?) {
                // Qualified because this listener method has the same name; the outer hook is
                // passed null rather than the ad.
                this@AppLovinAdListenerAdapter.onAdExpanded(null)
            }

            override fun onAdCollapsed(ad: MaxAd?) {
                onAdCollapsed()
            }
        })
    }
}
