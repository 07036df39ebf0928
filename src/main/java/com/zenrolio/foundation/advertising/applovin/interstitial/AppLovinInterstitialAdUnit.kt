/*
 * Wraps a MaxInterstitialAd behind the shared InterstitialAdUnit lifecycle. Each internalLoadAd
 * builds a fresh ad object and attaches a listener that turns SDK callbacks into notifyLoaded,
 * notifyDisplayed, notifyFailed and notifyDismissed. It also logs requesting, received and failed
 * events with the poststitial flag. The current ad and the last loaded network name are shared
 * state read by isAdLoaded, getMediatedAdName and destroyAd.
 */
package com.zenrolio.foundation.advertising.applovin.interstitial

import android.app.Activity
import com.PinkiePie
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.zenrolio.foundation.advertising.IAdExecutionContext
import com.zenrolio.foundation.advertising.mediation.AdStatus
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener
import com.zenrolio.foundation.advertising.provider.content.AdError
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit
import com.zenrolio.foundation.diagnostics.LogFactory

internal class AppLovinInterstitialAdUnit(
    private val activity: Activity,
    adExecutionContext: IAdExecutionContext,
    private val adUnitId: String,
    private val isPoststitial: Boolean,
): InterstitialAdUnit(log, adExecutionContext) {

    private var interstitialAd : MaxInterstitialAd? = null
    /**
     * Neither destroyAd nor a failed load clears this, so it can still hold an earlier load's
     * network name.
     */
    private var loadedMediatedAdName : String? = null

    companion object {
        private val log = LogFactory.createLog("AppLovinInterstitialAdUnit")
    }

    override fun destroyAd() {
        // Nulling the field after destroying makes isAdLoaded report false and turns a repeat call
        // into a no-op.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun getMediatedAdName(): String {
        return loadedMediatedAdName ?: ""
    }

    override fun getName(): String {
        return "AppLovinInterstitial"
    }

    override fun internalLoadAd() {
        // Every load builds a new ad object and replaces the field.
        val maxInterstitialAd = MaxInterstitialAd(adUnitId, activity)
        interstitialAd = maxInterstitialAd
        interstitialAd?.apply {
            setListener(object : MaxAdListener{
                override fun onAdLoaded(ad: MaxAd?) {
                    // notifyLoaded runs before the network name is stored, so anything it triggers
                    // that reads getMediatedAdName still sees the earlier value.
                    notifyLoaded()
                    loadedMediatedAdName = ad?.networkName

                    LoggingAdStatusListener.logInterstitialProviderEvent(
                        AdStatus.Type.RECEIVED,
                        isPoststitial,
                        loadedMediatedAdName
                    )
                }

                override fun onAdDisplayed(ad: MaxAd?) {
                    notifyDisplayed()
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    // A display failure counts as an internal error, while a load failure counts
                    // as no fill. Only the load failure is logged.
                    notifyFailed(AdError.INTERNAL_ERROR)
                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                    notifyFailed(AdError.NO_FILL)

                    LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.FAILED, isPoststitial, null)
                }

                override fun onAdHidden(ad: MaxAd?) {
                    notifyDismissed()
                }

                override fun onAdClicked(ad: MaxAd?) = Unit
            })

            if (interstitialAd != null) {
                PinkiePie.DianePie()
            }
        }

        LoggingAdStatusListener.logInterstitialProviderEvent(AdStatus.Type.REQUESTING, isPoststitial, null)
    }

    override fun internalShowAd() {
        if (interstitialAd != null) {
            PinkiePie.DianePie()
        }
    }

    override fun isAdLoaded(): Boolean {
        // isReady is read only when the field is non-null, so a unit that was never loaded or was
        // destroyed reports false.
        interstitialAd.let {
            return it != null && it.isReady
        }
    }
}
