/*
 * Loads one AdMob native ad at a time, binds it to a template view, and reports its lifecycle to
 * the NativeAdUnit base. internalLoadAd builds an AdLoader whose native callback stores the ad and
 * calls notifyLoaded. The inner NativeAdsListener turns load, failure, click and impression
 * callbacks into heartbeat and status updates. getAdViewWrapper needs a stored ad; it can link
 * view attach and detach to onAdShown and onAdClosed. Extras bundles registered in the shared
 * companion map go into every request built after they are registered.
 */
package com.zenrolio.foundation.advertising.admob.nativead

import android.content.Context
import android.os.Bundle
import android.view.View
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob
import com.zenrolio.foundation.advertising.admob.nativead.internal.RemoveAdsViewWrapper
import com.zenrolio.foundation.advertising.admob.nativead.internal.TemplateNativeAdViewBinder
import com.zenrolio.foundation.advertising.mediation.AdStatus
import com.zenrolio.foundation.advertising.provider.content.AdError
import com.zenrolio.foundation.advertising.provider.content.AdInfo
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit
import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig
import com.zenrolio.foundation.android.advertising.revenue.AdType
import com.zenrolio.foundation.android.advertising.revenue.AdsRevenueData
import com.zenrolio.foundation.android.advertising.revenue.RevenueAdsObserver
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.diagnostics.Log
import com.zenrolio.foundation.diagnostics.LogFactory
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.mediation.MediationExtrasReceiver
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

abstract class AdMobNativeAdUnit(
    private val context: Context,
    private val showRemoveAds: Boolean,
    private val removeAdsText: Int
) : NativeAdUnit(log) {

    /**
     * This is set by the forNativeAd callback and cleared only by destroyAd. isAdLoaded reads it.
     */
    private var loadedNativeAd: NativeAd? = null
    private var lastKnownPlacement: String = ""

    /**
     * Subclasses supply the production unit id. It is also used in name, even while the test id is
     * being loaded.
     */
    abstract fun getAdUnitId(): String

    override fun internalLoadAd() {
        // Video in native ads starts muted.
        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
            )
            .build()

        // The test id replaces the real one only when the debug menu is enabled and its
        // testNativeAds flag is set. The chosen id then also goes to the listener and to revenue
        // reports.
        val adUnitId = if (
            DebugMenu.isEnabled && DebugMenu.testNativeAds
        ) {
            AdMobAdProvider.TEST_NATIVE_ID
        } else {
            getAdUnitId()
        }

        val listener = NativeAdsListener(UsageLogger.Instance, adUnitId)
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                loadedNativeAd = nativeAd
                notifyLoaded()
                // Every paid event reports revenue in micros with its currency. The response info
                // is read from loadedNativeAd when the event fires, so null is passed if destroyAd
                // has run by then.
                loadedNativeAd?.setOnPaidEventListener {
                    RevenueAdsObserver.reportAdImpression(
                        AdsRevenueDataAdMob.fromResponse(
                            AdsRevenueData.Companion,
                            it.valueMicros,
                            it.currencyCode,
                            adUnitId,
                            AdType.NATIVE,
                            null,
                            loadedNativeAd?.responseInfo
                        )
                    )
                }
            }
            .withAdListener(listener)
            .withNativeAdOptions(nativeAdOptions)
            .build()

        // Each registered adapter class gets its extras bundle. With none registered, the request
        // carries no network extras.
        val adRequest = AdRequest.Builder().apply {
            if (networkExtraBundles.isNotEmpty()) {
                networkExtraBundles.forEach { entry ->
                    addNetworkExtrasBundle(entry.key, entry.value)
                }
            }
        }.build()

        // The request is logged before loadAd starts the async load whose callbacks follow.
        listener.onAdRequested()
        adLoader.loadAd(adRequest)
        onStatusUpdate(name, AdStatus.requesting())
    }

    override fun isAdLoaded(): Boolean = loadedNativeAd != null

    override fun destroyAd() {
        loadedNativeAd?.destroy()
        loadedNativeAd = null
    }

    override fun getAdViewWrapper(config: NativeAdViewConfig): INativeAdViewWrapper? {
        // A missing ad is logged as an exception and yields null instead of throwing.
        if (loadedNativeAd == null) {
            UsageLogger.Instance.logException(IllegalStateException("LoadedNativeAd is null"))
            return null
        }

        // The listener's placement reads this, so events report the placement of the most recent
        // view.
        lastKnownPlacement = config.placement
        val binder = TemplateNativeAdViewBinder()
        val nativeView =
            binder.bind(context = context, loadedNativeAd = loadedNativeAd!!, config = config)

        // Only when the config asks for it. Each attach counts as a show, so re-attaching the same
        // view calls onAdShown again.
        if (config.shouldSubscribeToAttachStateChanges()) {
            nativeView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    onAdShown()
                    if (showRemoveAds) {
                        UsageLogger.Instance.logEvent(AdsAnalyticsEvent("NativeAdsRemoveAdShow"))
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                    onAdClosed()
                }
            })
        }

        // With showRemoveAds, the bound view is wrapped with a remove-ads element built from
        // removeAdsText before being handed out.
        return if (showRemoveAds) {
            val wrapped = RemoveAdsViewWrapper.wrap(nativeView, removeAdsText)
            NativeAdViewWrapper(wrapped)
        } else {
            NativeAdViewWrapper(nativeView)
        }
    }

    override val name: String get() = "AdMobNative, ${getAdUnitId()}"

    /**
     * After base handling the ad is destroyed, so isAdLoaded turns false and a new load is needed.
     */
    override fun onDismiss(adInfo: AdInfo) {
        super.onDismiss(adInfo)
        destroyAd()
    }

    /**
     * Inner, so it can read lastKnownPlacement and call this unit's notify and status methods.
     */
    inner class NativeAdsListener(
        logger: UsageLogger,
        adUnitId: String
    ) : LoggingNativeAdsListener(logger, adUnitId, showRemoveAds) {

        override val placement: String get() = lastKnownPlacement

        override fun onAdClicked() {
            super.onAdClicked()
            updateHeartbeat()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            updateHeartbeat()
        }

        /**
         * Every load error is reported as NO_FILL, whatever its code.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            notifyFailed(AdError.NO_FILL)
            updateHeartbeat()
            onStatusUpdate(name, AdStatus.failed())
        }

        override fun onAdImpression() {
            super.onAdImpression()
            updateHeartbeat()
        }

        /**
         * This only refreshes heartbeat and status. Storing the ad and notifyLoaded happen in the
         * forNativeAd callback.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            updateHeartbeat()
            onStatusUpdate(name, AdStatus.received())
        }

        override fun onAdOpened() {
            super.onAdOpened()
            updateHeartbeat()
        }
    }

    companion object {
        private val log: Log = LogFactory.createLog("AdMobNativeAdUnit")
        /**
         * Shared by all instances and keyed by adapter class. Registering the same class again
         * replaces its bundle.
         */
        private val networkExtraBundles = HashMap<Class<out MediationExtrasReceiver>, Bundle>()

        fun addNetworkExtraBundle(
            c: Class<out MediationExtrasReceiver>,
            bundle: Bundle
        ) {
            networkExtraBundles[c] = bundle
        }
    }
}
