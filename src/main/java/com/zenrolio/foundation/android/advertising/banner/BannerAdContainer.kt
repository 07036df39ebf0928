/*
 * Hosts a banner ad in a fixed-height frame, with an optional separator strip, a cross-promo
 * placeholder and a debug diagnostics overlay. Construction sets up the separator and may show the
 * cross-promo at once. startAds then waits for attachment and the lifecycle, after which a
 * one-shot global layout listener calls showBannerAd with the measured width. The banner view
 * reports back through innerLoadListener, which logs analytics and forwards to the caller's
 * listener, and notifyAdLoaded keeps the cross-promo up for at least four seconds before swapping
 * in the ad and logging the display once the container is visible. Request and load timings live
 * in the companion, shared by every container in the process.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zenrolio.androidx.lifecycle.observe
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView
import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter
import com.zenrolio.foundation.android.advertising.integration.SeparatorPosition
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration
import com.zenrolio.foundation.analytics.AnalyticsUtils
import com.zenrolio.foundation.android.analytics.createEvent
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.Param
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.utils.DeviceUtils
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import zenvetec.mobile.discount.calculator.R
import unnamed.AdDisplayParams
import unnamed.AdErrorParamsAction
import unnamed.AdLoadParams
import unnamed.AdRequestParams

/**
 * activity and context both go to the ad and cross-promo factories, and context defaults to
 * activity. The three configurations decide which banner is built, how tall it is and how the
 * separator is drawn.
 */
@SuppressLint("ViewConstructor")
class BannerAdContainer @JvmOverloads constructor(
    private val activity: Activity,
    context: Context = activity,
    private val adConfiguration: BannerAdConfiguration,
    private val crossPromoConfiguration: CrossPromoConfiguration = CrossPromoConfiguration.DEFAULT,
    private val containerConfiguration: BannerAdContainerConfiguration = BannerAdContainerConfiguration(),
) : FrameLayout(context) {

    /**
     * Created by showBannerAd and destroyed on detach; it is null until the first layout after
     * startAds, or when the configuration returns no view.
     */
    private var bannerAdView: BannerAdView? = null

    /**
     * The cross-promo currently in the frame and the moment it was last shown; notifyAdLoaded
     * compares that mark against crossPromoDelay before replacing the cross-promo with the ad.
     */
    private var crossPromoView: CrossPromoView? = null
    private var crossPromoShownMark: TimeSource.Monotonic.ValueTimeMark? = null

    /**
     * Set from the view-tree owner on attach and cleared on detach; startAds and the delayed load
     * retry act only while it is non-null.
     */
    private var lifecycle: Lifecycle? = null

    /**
     * Set when an ad loads while the container is not VISIBLE; onVisibilityChanged later logs the
     * display with pendingProvider and clears both.
     */
    private var hasPendingShow = false
    private var pendingProvider: String? = null
    /**
     * Forwarded to the current banner view at once and included in every display event.
     */
    var placement: String? = null
        set(value) {
            field = value
            bannerAdView?.setPlacement(value)
        }
    /**
     * The caller's listener, called after the container's own logging for each event.
     */
    private var loadListener: BannerAdLoadListener? = null
    /**
     * The minimum time the cross-promo stays on screen before a loaded ad may replace it.
     */
    private val crossPromoDelay = 4.toDuration(DurationUnit.SECONDS)

    /**
     * Debug-only loop that rebuilds the cross-promo view every 3000 ms, without the fade-in and
     * without a new shown mark. It runs on the handler created by showCrossPromo, and
     * onDetachedFromWindow clears that handler's queue.
     */
    val refreshCrossPromoAction = object : Runnable {

        override fun run() {
            crossPromoView?.run {
                removeView(view)
            }
            crossPromoView = null

            crossPromoView = crossPromoConfiguration
                .createView(activity, context, this@BannerAdContainer, isDarkTheme)
                ?.also {
                    val layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                    )

                    val separatorPosition = containerConfiguration.separatorPosition
                    val separatorHeight = containerConfiguration.separatorHeightPx
                    when (separatorPosition) {
                        SeparatorPosition.TOP -> layoutParams.topMargin = separatorHeight
                        SeparatorPosition.BOTTOM -> layoutParams.bottomMargin = separatorHeight
                    }

                    // Index 0 draws the cross-promo beneath the separator, the diagnostics overlay
                    // and any ad view already added.
                    addView(it.view, 0, layoutParams)
                }

            // Here this is the Runnable, so the loop reposts itself.
            handler?.postDelayed(this, 3000)
        }
    }

    /**
     * Read once from the configuration at construction. setCrossPromoViewDarkTheme overrides it,
     * and every cross-promo view created afterwards gets the new value.
     */
    private var isDarkTheme = context.resources.configuration.uiMode and 0x30 == 0x20
    private var diagnosticsView: BannerDiagnosticsView? = null
    private var handler: Handler? = null
    /**
     * Pause and resume of the owning lifecycle reach the banner view. onPause also marks the first
     * ad as shown, so after any container pauses, FirstBannerAdsLoadTime is not logged again for
     * the rest of the process.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            bannerAdView?.resume()
        }

        override fun onPause(owner: LifecycleOwner) {
            bannerAdView?.pause()
            firstAdShown = true
        }
    }
    /**
     * Receives the banner view's callbacks. Each one logs analytics, updates the diagnostics
     * overlay where present, then forwards to loadListener.
     */
    private val innerLoadListener = object : BannerAdLoadListener {
        override fun onAdRequested() {
            adConfiguration.run {
                // This is the gap since the previous request by any container, or 0 for the first.
                // Example: a last request at 10,000 ms and this one at 40,000 ms give deltaMillis
                // 30,000.
                val delta = if (lastRequestTime != 0L) {
                    System.currentTimeMillis() - lastRequestTime
                } else {
                    0L
                }
                lastRequestTime = System.currentTimeMillis()
                val event = createEvent(
                    "BannerAdsRequest",
                    AdRequestParams(
                        id = id,
                        adRefreshIntervalSeconds = adRefreshIntervalSeconds,
                        deltaMillis = delta,
                    )
                )
                UsageLogger.Instance.logEvent(event)
            }

            // reset ad load time tracking
            if (!firstAdShown) {
                // Until the first display, every request restarts the clock, so the first load
                // time counts from the latest request rather than the earliest.
                firstRequestTime = System.currentTimeMillis()
                isDeviceEligible = DeviceUtils.isNewer()
            }

            diagnosticsView?.updateState(BannerDiagnosticsView.State.REQUESTING, null)
            loadListener?.onAdRequested()
        }

        override fun onAdLoaded(provider: String) {
            // notifyAdLoaded may defer the visible swap, but the caller hears of the load at once.
            notifyAdLoaded(provider)
            loadListener?.onAdLoaded(provider)
        }

        override fun onAdClicked(provider: String) {
            val event = AdsAnalyticsEvent(
                "BannerAdsClick",
                Param("provider", provider),
                Param("type", LoggingAdUnitIdFormatter.format(adConfiguration.id)),
            )
            UsageLogger.Instance.logEvent(event)
            loadListener?.onAdClicked(provider)
        }

        override fun onAdFailed(errorCode: Int?, message: String?) {
            val event = createEvent(
                "BannerAdsFail",
                AdErrorParamsAction(adConfiguration.id, errorCode, message)
            )
            UsageLogger.Instance.logEvent(event)
            diagnosticsView?.updateState(BannerDiagnosticsView.State.FAILED, null)
            loadListener?.onAdFailed(errorCode, message)
        }
    }

    /**
     * Builds the fixed children: the background, a separator pinned to the top or bottom edge, and
     * a full-size diagnostics overlay when the debug menu enables it.
     */
    init {
        val separatorHeight = containerConfiguration.separatorHeightPx
        setBackgroundColor(containerConfiguration.backgroundColor)

        // A separator height of zero adds no separator view, and the ad and cross-promo margins
        // are then 0 as well.
        if (separatorHeight > 0) {
            val separator = View(context)
            separator.setBackgroundColor(containerConfiguration.separatorColor)
            val separatorLp = LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight)
            separatorLp.gravity = when (containerConfiguration.separatorPosition) {
                SeparatorPosition.TOP -> Gravity.TOP
                SeparatorPosition.BOTTOM -> Gravity.BOTTOM
            }
            addView(separator, separatorLp)
        }

        if (DebugMenu.isAdsDiagnosticsEnabled) {
            diagnosticsView = BannerDiagnosticsView(context).also { view ->
                addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }

        // Unless showing is postponed, the cross-promo fills the frame right away; otherwise
        // startAds shows it.
        if (!crossPromoConfiguration.postponeCrossPromoAdShowing()) {
            showCrossPromo()
        }
    }

    /**
     * Replaces any current cross-promo with a fresh one, fades it in and records when it appeared.
     * If createView returns null, the field becomes null and the wait in notifyAdLoaded is
     * skipped.
     */
    fun showCrossPromo() {
        crossPromoView?.run {
            removeView(view)
        }

        crossPromoView = crossPromoConfiguration
            .createView(activity, context, this, isDarkTheme)
            ?.also {
                val layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
                val separatorPosition = containerConfiguration.separatorPosition
                val separatorHeight = containerConfiguration.separatorHeightPx
                when (separatorPosition) {
                    SeparatorPosition.TOP -> layoutParams.topMargin = separatorHeight
                    SeparatorPosition.BOTTOM -> layoutParams.bottomMargin = separatorHeight
                }

                addView(it.view, 0, layoutParams)

                it.view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.cross_promo_fade_in))

                diagnosticsView?.updateState(BannerDiagnosticsView.State.SHOWING, "CrossPromo")
                crossPromoShownMark = TimeSource.Monotonic.markNow()
            }

        // The rebuild loop starts, 3000 ms later, only when both debug flags are set.
        if (DebugMenu.isAdsDiagnosticsEnabled && DebugMenu.simulatePassCampaignFlow) {
            handler = Handler(Looper.getMainLooper()).also { it.postDelayed(refreshCrossPromoAction, 3000) }
        }
    }

    /**
     * Called from GlobalLayoutListener after a layout pass, so measuredWidth holds the width the
     * ad is sized for. The ad view starts INVISIBLE at the top, offset by the separator, and
     * notifyAdLoaded reveals it.
     */
    fun showBannerAd() {
        val containerWidth = measuredWidth
        bannerAdView = adConfiguration.createBannerAdView(
            activity, context, containerWidth
        )

        // With no view from the configuration, nothing is added or started.
        val adView = bannerAdView ?: return

        adView.setListener(innerLoadListener)

        val view = adView.view
        view.visibility = INVISIBLE

        val adHeight = adConfiguration.getAdHeight(context, containerWidth)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, adHeight)
        layoutParams.gravity = Gravity.TOP
        when (containerConfiguration.separatorPosition) {
            SeparatorPosition.TOP -> layoutParams.topMargin = containerConfiguration.separatorHeightPx
            SeparatorPosition.BOTTOM -> layoutParams.bottomMargin = containerConfiguration.separatorHeightPx
        }
        addView(view, layoutParams)

        adView.start()
        // Tells the new view whether the container is visible right now; later changes arrive
        // through onVisibilityChanged.
        adView.notifyVisibilityChanged(visibility == VISIBLE)
        // Keeps the diagnostics overlay above the ad view just added.
        diagnosticsView?.bringToFront()
    }

    /**
     * Logs a display event on every call. Only the first display in the process, and only when no
     * pause came before it, also logs the time since the latest request. Example: a request at
     * 1,000 ms and a display at 3,500 ms give 2,500 ms.
     */
    fun notifyAdDisplayed(provider: String) {
        logBannerEvent(eventName = "BannerAdsDisplay", provider)

        if (!firstAdShown) {
            firstAdShown = true
            val timeToShow = System.currentTimeMillis() - firstRequestTime
            UsageLogger.Instance.logEvent(
                AdsAnalyticsEvent(
                    "FirstBannerAdsLoadTime",
                    Param("timeRange", AnalyticsUtils.getCommonRangeLabel(timeToShow)),
                    Param.ofTime(timeToShow),
                    Param("enabled", isDeviceEligible),
                )
            )
        }

        diagnosticsView?.updateState(BannerDiagnosticsView.State.SHOWING, provider)
    }

    private fun logBannerEvent(eventName: String, provider: String) {
        val adRefresh = adConfiguration.adRefreshIntervalSeconds
        val event = createEvent(
            eventName,
            AdDisplayParams(
                adRefreshIntervalSeconds = adRefresh,
                provider = provider,
                id = adConfiguration.id,
                placement = placement,
            )
        )
        UsageLogger.Instance.logEvent(event)
    }

    /**
     * Starts the banner flow. The layout listener is registered from lifecycle.observe's onStart
     * block, and requestLayout asks for the layout pass that triggers showBannerAd. When the
     * container is not yet attached, this waits for attachment first.
     */
    fun startAds() {
        if (crossPromoConfiguration.postponeCrossPromoAdShowing()) {
            showCrossPromo()
        }

        if (isAttachedToWindow) lifecycle?.observe(onStart = {
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(this@BannerAdContainer, this@BannerAdContainer)
            )
            requestLayout()
        })
        else addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            // Removes itself so the setup runs once per startAds call.
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                // The post defers the work until after this container's onAttachedToWindow has set
                // lifecycle. By then the window's first layout has passed: a new one is asked for.
                v.post {
                    lifecycle?.observe(onStart = {
                        viewTreeObserver.addOnGlobalLayoutListener(
                            GlobalLayoutListener(this@BannerAdContainer, this@BannerAdContainer)
                        )
                        requestLayout()
                    })
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
            }
        })
    }

    /**
     * Without a view-tree lifecycle owner, lifecycle stays null, the banner gets no pause or
     * resume, and startAds registers nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle = findViewTreeLifecycleOwner()?.lifecycle.also { it?.addObserver(lifecycleObserver) }
    }

    /**
     * Stops the lifecycle callbacks, drops the cross-promo reference, clears the banner's listener
     * before destroying it, then removes pending runs from the debug handler.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null

        crossPromoView = null

        bannerAdView?.setListener(null)
        bannerAdView?.destroy()
        bannerAdView = null
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * The height is always forced to the ad height for the offered width plus the separator.
     * Example: if getAdHeight gives 150 for width 1080 and the separator is 2 px, the container
     * measures exactly 152 px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        val adViewHeight = adConfiguration.getAdHeight(context, containerWidth)
        val height = adViewHeight + containerConfiguration.separatorHeightPx
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Only changes to this container itself are handled; when an ancestor changes visibility,
     * changedView is not this and nothing happens.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            bannerAdView?.notifyVisibilityChanged(visibility == VISIBLE)
            if (visibility == VISIBLE && hasPendingShow) {
                val provider = pendingProvider.orEmpty()
                notifyAdDisplayed(provider)
                hasPendingShow = false
                pendingProvider = null
            }
        }
    }

    fun setBannerLoadListener(loadListener: BannerAdLoadListener?) {
        this.loadListener = loadListener
    }

    /**
     * Applies to the current cross-promo at once and to any created later.
     */
    fun setCrossPromoViewDarkTheme(darkTheme: Boolean) {
        isDarkTheme = darkTheme
        crossPromoView?.setDarkTheme(darkTheme)
    }

    /**
     * Swaps the cross-promo for the loaded ad, but not before the cross-promo has been up for
     * crossPromoDelay. Example: if the cross-promo was shown at 0 s and the ad loads at 1.5 s, 1.5
     * s is under 4 s, so this runs again 2,500 ms later and then removes the cross-promo.
     */
    private fun notifyAdLoaded(provider: String) {
        val minDelay = crossPromoDelay
        val crossPromo = crossPromoView
        val shownMark = crossPromoShownMark

        // With no cross-promo view or no shown mark, there is nothing to wait for.
        if (crossPromo != null && shownMark != null) {
            val elapsed = shownMark.elapsedNow()
            if (elapsed < minDelay) {
                val delay = minDelay - elapsed
                // The retry is wrapped in lifecycle.observe's onStart block; if lifecycle is null
                // by then, the retry does nothing.
                postDelayed({
                    lifecycle?.observe(onStart = { notifyAdLoaded(provider) })
                }, delay.inWholeMilliseconds)
                diagnosticsView?.updateState(BannerDiagnosticsView.State.SHOWING, "CrossPromo, delayed $provider")
                return
            }

            removeView(crossPromo.view)
            crossPromoView = null
        }

        bannerAdView?.view?.run {
            if (visibility != VISIBLE) {
                visibility = VISIBLE
            }
        }

        // This is the gap since the previous load by any container, or 0 for the first.
        val delta = if (lastLoadTime != 0L) {
            System.currentTimeMillis() - lastLoadTime
        } else {
            0L
        }
        lastLoadTime = System.currentTimeMillis()
        val event = createEvent(
            "BannerAdsLoad",
            AdLoadParams(
                provider = provider,
                id = adConfiguration.id,
                deltaMillis = delta,
            )
        )
        UsageLogger.Instance.logEvent(event)
        // While the container is hidden, the display is logged later by onVisibilityChanged.
        if (visibility == VISIBLE) {
            notifyAdDisplayed(provider)
        } else {
            hasPendingShow = true
            pendingProvider = provider
        }
    }

    /**
     * Shared by all containers in the process: first-display tracking, and the last request and
     * load times behind the delta fields.
     */
    companion object {
        private var firstAdShown = false
        private var firstRequestTime: Long = 0
        private var lastRequestTime: Long = 0
        private var lastLoadTime: Long = 0

        private var isDeviceEligible = false
    }
}
