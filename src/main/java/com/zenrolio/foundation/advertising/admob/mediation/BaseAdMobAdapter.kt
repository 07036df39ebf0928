/*
 * Base for AdMob mediation adapters that turn banner and interstitial requests into calls on
 * subclass hooks. Each request reads a JSON config string and a label from the server bundle. It
 * then looks up a mediated ad helper through AdMobAdMediator using the request keywords and the
 * subclass's ad type. The request is forwarded to requestBanner or requestInterstitial only when
 * that helper exists and is not paused. Every failure path reports through notifyError, which
 * wraps the message in an AdError carrying the subclass's error domain. Initialization reports
 * success at once and the lifecycle callbacks do nothing.
 */
package com.zenrolio.foundation.advertising.admob.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenrolio.foundation.advertising.admob.AdMobAdMediator
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.MediationBannerAdapter
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.VersionInfo
import org.json.JSONObject

internal abstract class BaseAdMobAdapter : Adapter(), MediationBannerAdapter, MediationInterstitialAdapter {

    /**
     * Resolves the helper from the request keywords, the subclass's configuration class and the
     * bundle label; a null result is reported by both request methods as "No mediation helper
     * found".
     */
    private fun createMediatedAdHelper(
        adRequest: MediationAdRequest,
        label: String,
    ): IMediatedAdHelper<*>? = AdMobAdMediator.getMediatedAdHelper(
        adRequest.keywords,
        getMediatedAdType(),
        label)

    override fun getBannerView(): View? {
        TODO("Not yet implemented")
    }

    override fun getSDKVersionInfo() = VersionInfo(1, 0, 0)

    override fun getVersionInfo() = VersionInfo(1, 0, 0)

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: List<MediationConfiguration>,
    ) {
        // No setup is done here; success is reported immediately, whatever configurations are
        // passed.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun onDestroy() { }

    override fun onPause() { }

    override fun onResume() { }

    override fun requestBannerAd(
        context: Context,
        mediationBannerListener: MediationBannerListener,
        bundle: Bundle,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        mediationExtras: Bundle?,
    ) {
        // Both the JSON config and the label must be present in the server bundle; if either is
        // null the request fails with "Invalid configuration" before any helper lookup.
        val config = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)

        if (config != null && label != null) {
            val mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label)
            if (mediatedAdHelper == null) {
                mediationBannerListener.notifyError(this, "No mediation helper found")
            } else if (mediatedAdHelper.isPaused) {
                // A paused helper means no ad is requested from the subclass, but the listener
                // still receives a load failure.
                mediationBannerListener.notifyError(this, "Skip ad request due to ad stack is paused")
            } else {
                // The generic type is erased, so this cast is unchecked and the helper is taken to
                // carry a banner coordinator. JSONObject(config) throws JSONException on malformed
                // text before the subclass hook is reached.
                @Suppress("UNCHECKED_CAST")
                requestBanner(
                    context,
                    mediationBannerListener,
                    JSONObject(config),
                    adSize,
                    mediationAdRequest,
                    mediatedAdHelper as IMediatedAdHelper<BannerBidCoordinator>)
            }
        } else {
            mediationBannerListener.notifyError(this, "Invalid configuration")
        }
    }

    override fun requestInterstitialAd(
        context: Context,
        mediationInterstitialListener: MediationInterstitialListener,
        bundle: Bundle,
        mediationAdRequest: MediationAdRequest,
        mediationExtras: Bundle?,
    ) {
        val config = bundle.getString(PARAMETER)
        val label = bundle.getString(LABEL)

        if (config != null && label != null) {
            val mediatedAdHelper = createMediatedAdHelper(mediationAdRequest, label)
            if (mediatedAdHelper == null) {
                mediationInterstitialListener.notifyError(this, "No mediation helper found")
            } else if (mediatedAdHelper.isPaused) {
                mediationInterstitialListener.notifyError(this, "Skip ad request due to ad stack is paused")
            } else {
                // Same flow as the banner path; here the unchecked cast takes the helper to carry
                // an interstitial coordinator.
                @Suppress("UNCHECKED_CAST")
                requestInterstitial(
                    context,
                    mediationInterstitialListener,
                    JSONObject(config),
                    mediationAdRequest,
                    mediatedAdHelper as IMediatedAdHelper<InterstitialBidCoordinator>)
            }
        } else {
            mediationInterstitialListener.notifyError(this, "Invalid configuration")
        }
    }

    override fun showInterstitial() { }

    /**
     * Domain string attached to every AdError that notifyError produces.
     */
    abstract fun getErrorDomain(): String

    /**
     * Configuration class passed to AdMobAdMediator as part of the helper lookup.
     */
    abstract fun getMediatedAdType(): Class<out AdUnitConfiguration>

    abstract fun requestBanner(
        context: Context,
        mediationBannerListener: MediationBannerListener,
        parameters: JSONObject,
        adSize: AdSize,
        mediationAdRequest: MediationAdRequest,
        mediatedAdHelper: IMediatedAdHelper<BannerBidCoordinator>,
    )

    abstract fun requestInterstitial(
        context: Context,
        mediationInterstitialListener: MediationInterstitialListener,
        parameters: JSONObject,
        mediationAdRequest: MediationAdRequest,
        mediatedAdHelper: IMediatedAdHelper<InterstitialBidCoordinator>,
    )

    /**
     * Picks the larger standard size that fits inside the requested one, checking LEADERBOARD
     * first and then BANNER. If neither fits, the requested size is returned unchanged. For
     * example, a 400x60 request is narrower than LEADERBOARD's 728 width, but 400 >= 320 and 60 >=
     * 50, so it yields BANNER.
     */
    fun selectBannerSize(adSize: AdSize): AdSize =
        if (adSize.width >= AdSize.LEADERBOARD.width && adSize.height >= AdSize.LEADERBOARD.height) {
            AdSize.LEADERBOARD
        } else if (adSize.width >= AdSize.BANNER.width && adSize.height >= AdSize.BANNER.height) {
            AdSize.BANNER
        } else {
            adSize
        }

    /**
     * Reports a load failure with the fixed code 100, the given message and this adapter's error
     * domain; the interstitial variant below builds the same error.
     */
    fun MediationBannerListener.notifyError(
        adapter: MediationBannerAdapter,
        message: String,
    ) = onAdFailedToLoad(adapter, AdError(100, message, getErrorDomain()))

    fun MediationInterstitialListener.notifyError(
        adapter: MediationInterstitialAdapter,
        message: String,
    ) = onAdFailedToLoad(adapter, AdError(100, message, getErrorDomain()))

    companion object {
        // Keys read from the server parameter bundle by both request methods.
        const val LABEL = "label"

        const val PARAMETER = "parameter"
    }
}
