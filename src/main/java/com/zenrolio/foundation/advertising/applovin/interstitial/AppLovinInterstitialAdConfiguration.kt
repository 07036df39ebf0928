/*
 * Configuration for an AppLovin interstitial placement. When asked for an ad unit, it builds an
 * AppLovinInterstitialAdUnit from the activity, the execution context, the ad unit id and the
 * poststitial flag.
 */
package com.zenrolio.foundation.advertising.applovin.interstitial

import android.app.Activity
import com.zenrolio.foundation.advertising.IAdExecutionContext
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator

class AppLovinInterstitialAdConfiguration(adUnitId: String, isPoststitial: Boolean
) : InterstitialAdConfiguration(adUnitId, isPoststitial) {

    override fun createAdUnit(
        activity: Activity,
        adExecutionContext: IAdExecutionContext,
        bidCoordinator: InterstitialBidCoordinator,
        userTargetingInformation: IUserTargetingInformation
    ): InterstitialAdUnit {
        // The bid coordinator and the user targeting information fit the base signature but are
        // not passed to the unit.
        return AppLovinInterstitialAdUnit(activity, adExecutionContext, adUnitId, isPoststitial)
    }
}
