/*
 * Wraps one AdMob AdView, built once with the configuration's unit id and the size it was given.
 * Resume, pause and destroy pass straight to the view. A listener set through setListener hears
 * each request as requested, then loaded, clicked or failed.
 */
package com.zenrolio.foundation.advertising.admob.banner

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.zenrolio.foundation.android.advertising.banner.BannerAdLoadListener
import com.zenrolio.foundation.android.advertising.banner.BannerAdView

/**
 * An AdMob banner view driven through [BannerAdView]: start loads the first ad and the load,
 * click and failure events go to the listener with "AdMob" as the provider.
 */
class AdMobBannerAdView(
    context: Context,
    private val configuration: AdMobBannerAdConfiguration,
    adSize: AdSize,
) : BannerAdView {

    private val adView = AdView(context).apply {
        adUnitId = configuration.id
        setAdSize(adSize)
    }

    /**
     * This stays null until setListener is called; events that arrive before then are dropped by
     * the safe calls.
     */
    private var listener: BannerAdLoadListener? = null

    override val view: View
        get() = adView

    init {
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                listener?.onAdLoaded(PROVIDER)
            }

            override fun onAdClicked() {
                listener?.onAdClicked(PROVIDER)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Only the error code and message are passed on; unlike load and click events,
                // failures carry no provider name.
                listener?.onAdFailed(error.code, error.message)
            }
        }
    }

    /**
     * onAdRequested fires before the request is made, so the listener sees it ahead of that
     * request's loaded or failed event.
     */
    override fun start() {
        listener?.onAdRequested()
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun resume() {
        adView.resume()
    }

    override fun pause() {
        adView.pause()
    }

    override fun destroy() {
        adView.destroy()
    }

    override fun setListener(listener: BannerAdLoadListener?) {
        this.listener = listener
    }

    /**
     * AdMob follows the view's visibility itself, so nothing is forwarded.
     */
    override fun notifyVisibilityChanged(visible: Boolean) = Unit

    override fun setPlacement(placement: String?) = Unit

    private companion object {
        const val PROVIDER = "AdMob"
    }
}
