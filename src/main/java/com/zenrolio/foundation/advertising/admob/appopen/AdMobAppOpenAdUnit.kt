/*
 * Wraps one AdMob app-open ad. loadAd requests it and keeps the returned ad in loadedAd; show
 * attaches a full-screen callback, displays the ad and relays its events to the show listener.
 * loadedAd is the only state shared by the two calls. It is cleared when the ad is dismissed or
 * fails to show, so calling show before a successful load, or after either of those, reports a
 * show failure at once.
 */
package com.zenrolio.foundation.advertising.admob.appopen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdUnit
import com.zenrolio.foundation.android.advertising.appopen.AppOpenLoadListener
import com.zenrolio.foundation.android.advertising.appopen.AppOpenShowListener
import com.zenrolio.foundation.android.debug.DebugMenu

/**
 * One AdMob app-open ad: loaded once, shown once.
 */
class AdMobAppOpenAdUnit(private val adUnitId: String) : AppOpenAdUnit {

    private var loadedAd: AppOpenAd? = null

    override fun loadAd(listener: AppOpenLoadListener) {
        // The debug menu can switch to the sample test ad unit
        val unitId = if (DebugMenu.isEnabled && DebugMenu.testAppOpenAds) AdMobAdProvider.TEST_APP_OPEN_ID else adUnitId
        // The result arrives later through the callback below; loadAd itself returns without
        // waiting for it.
        AppOpenAd.load(
            ApplicationDelegateBase.getInstance(),
            unitId,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loadedAd = ad
                    // The listener receives this unit, not the AdMob ad, so the caller displays it
                    // later through show.
                    listener.onLoadSucceeded(this@AdMobAppOpenAdUnit)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    listener.onLoadFailed()
                }
            }
        )
    }

    /**
     * The listener hears the name of the adapter that served the ad when it is shown.
     */
    override fun show(activity: Activity, listener: AppOpenShowListener) {
        val ad = loadedAd
        if (ad == null) {
            listener.onAdShowFailed()
            return
        }
        // The callback is attached before ad.show so that the shown, dismissed and failed events
        // of this display reach the listener.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // The adapter name comes from the response info of the ad being shown.
                listener.onAdShown(AdMobAdProvider.getAdapterName(ad.responseInfo))
            }

            override fun onAdDismissedFullScreenContent() {
                loadedAd = null
                listener.onAdDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                loadedAd = null
                listener.onAdShowFailed()
            }

            override fun onAdClicked() {
                listener.onAdClicked()
            }
        })
        ad.show(activity)
    }
}
