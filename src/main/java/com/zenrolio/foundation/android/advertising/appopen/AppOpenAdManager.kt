/*
 * Process-wide singleton that keeps at most one loaded app-open ad and shows it when the app
 * returns to the foreground. initialize registers a process lifecycle observer and activity
 * callbacks. The callbacks track the started activity in currentActivity. The observer records
 * when the app went to the background, and on foreground shows an ad if that activity implements
 * ShowsAppOpen. showAdIfAvailable passes several gates before showing: already showing, skip flag,
 * ads disabled by purchase state, missing or stale ad, frequency cap, and minimum background time.
 * Dismissal or show failure clears the ad and requests a new one; all of this state is plain
 * fields shared by the callbacks.
 */
package com.zenrolio.foundation.android.advertising.appopen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter
import com.zenrolio.foundation.advertising.admob.appopen.AdMobAppOpenAdConfiguration
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.advertising.ShowsAppOpen
import com.zenrolio.foundation.android.advertising.blacklist.DeviceBlackList
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger
import com.zenrolio.foundation.android.advertising.revenue.AdType
import com.zenrolio.foundation.analytics.AnalyticsUtils
import com.zenrolio.foundation.android.analytics.createEmptyEvent
import com.zenrolio.foundation.android.analytics.ParamsBuilder
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.market.PurchaseBehavior
import com.zenrolio.foundation.android.notifications.LocalEventDispatcher
import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings
import com.zenrolio.foundation.android.time.MonotonicTime
import com.zenrolio.foundation.diagnostics.LogFactory
import unnamed.MiscUtils

object AppOpenAdManager {

    /**
     * Stays null until initialize; while null, loadAd returns without loading and the frequency
     * cap check throws.
     */
    private var adConfiguration: AdMobAppOpenAdConfiguration? = null
    /**
     * Set by initialize; the main screen's teardown clears it together with the observer and
     * callbacks below, so the next initialize registers them again.
     */
    @JvmField
    var isInitialized = false
    private var isPaused = false
    /**
     * True from the show call until dismissal or failure. It blocks a second show and freezes
     * currentActivity.
     */
    private var isShowing = false
    /**
     * Set before a request and cleared by both load callbacks, so only one request is outstanding.
     */
    private var isLoading = false
    private var loadedAd: AppOpenAdUnit? = null
    /**
     * Wall-clock time of the last successful load, used for the four-hour freshness check.
     */
    private var loadedAtMillis: Long = 0
    @JvmField
    var currentActivity: Activity? = null
    /**
     * Zero means no ad has been shown yet, which skips the frequency cap check entirely.
     */
    private var lastShownMonotonicTime: Long = 0
    /**
     * elapsedRealtime at the last process stop. Zero means the app has not been backgrounded yet,
     * so there is no minimum-background throttle.
     */
    private var lastBackgroundTime: Long = 0
    /**
     * Consumed by the next showAdIfAvailable call, whether or not an ad is loaded.
     */
    private var skipNextShow = false

    private val logger = LogFactory.createLog("AppOpenAdManager")
    private val settings = AppOpenAdManagerSettings()

    @JvmField
    val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {}
        override fun onResume(owner: LifecycleOwner) {}
        override fun onPause(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {
            // The process-level stop fires only when no activity of the app is started any more.
            lastBackgroundTime = SystemClock.elapsedRealtime()
        }

        override fun onDestroy(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {
            val activity = currentActivity
            // With no tracked activity, or one not implementing ShowsAppOpen, returning to the
            // foreground does nothing.
            if (activity != null && activity is ShowsAppOpen) {
                showAdIfAvailable(activity)
            }
        }
    }

    @JvmField
    val activityLifecycleCallbacks: ActivityLifecycleCallbacksAdapter = object : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityStarted(activity: Activity) {
            // While an ad is showing, starts are ignored, so currentActivity keeps the activity
            // that was current before the ad.
            if (!isShowing) {
                currentActivity = activity
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Only the tracked activity clears the field, so a late stop of an older activity does
            // not erase a newer one.
            if (currentActivity == activity) {
                currentActivity = null
            }
        }
    }

    init {
        // Leaving the app for the store or a web page must not trigger an ad on return
        val skipNextShowListener = { skipNextShow = true }
        for (event in listOf(LocalEventDispatcher.Event.GoToAppStore, LocalEventDispatcher.Event.OpenWebPage)) {
            LocalEventDispatcher.listeners.getOrPut(event) { ArrayList() }.add(skipNextShowListener)
        }

        val category = DebugMenu.Ads
        // Shows an ad from the debug menu when test app-open ads are on, otherwise asks for them
        DebugMenu.addText(category, "Show AppOpen", clickListener = MiscUtils(0))
        DebugMenu.addSwitch(category, "Disable frequency cap for AppOpen", key = "DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN")
    }

    /**
     * Starts app-open ads with [configuration], once per process: from then on the app's return
     * to the foreground and its visible activity are watched, and the first ad is requested.
     */
    @JvmStatic
    fun initialize(configuration: AdMobAppOpenAdConfiguration) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        adConfiguration = configuration
        // Observers and callbacks are registered before the first load, so foreground returns
        // during loading are already tracked.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        ApplicationDelegateBase.getInstance().registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        loadAd()
    }

    fun loadAd() {
        if (isLoading) {
            return
        }
        // A loaded ad is reused for at most four hours
        val isAdFresh = System.currentTimeMillis() - loadedAtMillis < 14400000L
        // 14400000 ms is four hours. An ad loaded three hours ago returns here unchanged; one
        // loaded five hours ago is replaced.
        if (loadedAd != null && isAdFresh) {
            return
        }
        if (!PurchaseBehavior.getInstance().crossPromoConfiguration.shouldShowAds()) {
            return
        }
        if (DeviceBlackList.isDeviceBlacklisted) {
            logger.info("Not loading AppOpen Ad because device is blacklisted")
            return
        }
        isLoading = true
        // Clearing first means a stale ad is never shown while a replacement is loading.
        loadedAd = null
        val adUnit = adConfiguration?.createAdUnit() ?: return
        adUnit.loadAd(object : AppOpenLoadListener {
            override fun onLoadFailed() {
                // The ad stays null after a failure. The next attempt comes from a later loadAd
                // call, including one made by showAdIfAvailable.
                isLoading = false
                val builder = ParamsBuilder()
                val event = AdsAnalyticsEvent("AppOpenAdsFail", *builder.params.toTypedArray())
                UsageLogger.Instance.logEvent(event)
            }

            override fun onLoadSucceeded(appOpenAdUnit: AppOpenAdUnit) {
                loadedAd = appOpenAdUnit
                isLoading = false
                loadedAtMillis = System.currentTimeMillis()
                UsageLogger.Instance.logEvent(createEmptyEvent("AppOpenAdsLoad"))
            }
        })
        // Logged after the unit is handed the listener. If the unit calls back synchronously, the
        // load or fail event is logged before this request event.
        UsageLogger.Instance.logEvent(createEmptyEvent("AppOpenAdsRequest"))
    }

    fun showAdIfAvailable(activity: Activity) {
        if (isShowing) {
            return
        }
        if (skipNextShow) {
            // Only one show attempt after a store or web visit is skipped; the flag is cleared
            // immediately.
            skipNextShow = false
            return
        }
        if (!PurchaseBehavior.getInstance().crossPromoConfiguration.shouldShowAds()) {
            return
        }
        val isAdFresh = System.currentTimeMillis() - loadedAtMillis < 14400000L
        val ad = loadedAd
        // A missing or stale ad starts a load and returns, so the ad appears on a later foreground
        // rather than this one.
        if (ad == null || !isAdFresh) {
            loadAd()
            return
        }

        // The cap is skipped only when both the debug menu and its switch are on.
        val freqCapDisabled = DebugMenu.isEnabled &&
            AndroidApplicationSettings().getBoolean2("DEBUG_MENU_DISABLE_FREQ_CAP_APPOPEN", false)
        if (!freqCapDisabled && lastShownMonotonicTime != 0L) {
            // Integer seconds on monotonic time. With a 60 s cap and a show 45.8 s ago,
            // secondsSinceShown is 45, so the call returns with 15 seconds left.
            val secondsSinceShown = (MonotonicTime.getMonotonicMillis() - lastShownMonotonicTime) / 1000L
            val frequencyCapSeconds = (adConfiguration ?: error("No configuration provided")).frequencyCapSeconds
            if (secondsSinceShown < frequencyCapSeconds) {
                val secondsLeft =
                    (adConfiguration ?: error("No configuration provided")).frequencyCapSeconds - secondsSinceShown
                if (isDebugToastEnabled()) {
                    val message = "Frequency cap, wait another $secondsLeft seconds"
                    val app = ApplicationDelegateBase.getInstance()
                    // Posted to the main looper so the Toast is created on the main thread.
                    Handler(Looper.getMainLooper()).post(FreqCapToast(app, message, Toast.LENGTH_SHORT))
                }
                logger.infoWithArgs("Not showing AppOpen Ad, frequency cap reached, wait another %d seconds", secondsLeft)
                return
            }
        }

        if (lastBackgroundTime != 0L) {
            // With a minimum of 30 s and 10 s spent in the background, the display is throttled
            // and logged. A null configuration counts as 0 and never throttles.
            val secondsInBackground = (SystemClock.elapsedRealtime() - lastBackgroundTime) / 1000L
            if (secondsInBackground < (adConfiguration?.minBackgroundDurationSeconds ?: 0)) {
                UsageLogger.Instance.logEvent(createEmptyEvent("AppOpenDisplayThrottled"))
                return
            }
        }

        // Set before show so any call made while the ad is opening returns at the first check.
        isShowing = true
        ad.show(activity, object : AppOpenShowListener {
            var isClicked = false
            var shownAtMillis = 0L
            var placement = ""

            override fun onAdDismissed() {
                // Clearing the ad and isShowing before loadAd lets the reload pass its guards.
                loadedAd = null
                isShowing = false
                loadAd()
                AdLifecycleLogger.onAdClosed("app_open", placement, AdType.APP_OPEN)
                // Continue-to-app is logged only for unclicked ads, labelled by how long the ad
                // stayed on screen.
                if (!isClicked) {
                    val builder = ParamsBuilder()
                    val param = builder.createStringParam(
                        "timeRange",
                        AnalyticsUtils.getCommonRangeLabel(System.currentTimeMillis() - shownAtMillis)
                    )
                    builder.params.add(param)
                    val event = AdsAnalyticsEvent("AppOpenAdsContinueToApp", *builder.params.toTypedArray())
                    UsageLogger.Instance.logEvent(event)
                }
            }

            override fun onAdShown(placement: String) {
                // Monotonic time feeds the frequency cap; wall-clock time feeds the on-screen
                // duration label.
                lastShownMonotonicTime = MonotonicTime.getMonotonicMillis()
                shownAtMillis = System.currentTimeMillis()
                this.placement = placement
                val appSettings = settings.settings
                // Reads the counter with a default of 0 and stores one more. Both calls take the
                // value before the key.
                appSettings.putInt2(appSettings.getInt2(0, "app_open_shown_count") + 1, "app_open_shown_count")
            }

            override fun onAdShowFailed() {
                // A failed show never reaches onAdShown, so the frequency cap timer is not
                // restarted.
                loadedAd = null
                isShowing = false
                loadAd()
            }

            override fun onAdClicked() {
                isClicked = true
                UsageLogger.Instance.logEvent(createEmptyEvent("AppOpenAdsClick"))
            }
        })
        // Logged when show is requested, before any callback confirms the ad appeared.
        UsageLogger.Instance.logEvent(createEmptyEvent("AppOpenAdsDisplay"))
    }

    /**
     * True when the debug menu is on and set to show test app-open ads, the only ones the debug
     * menu may show on demand.
     */
    fun isTestAdsEnabled(): Boolean {
        return DebugMenu.isEnabled && DebugMenu.testAppOpenAds
    }

    /**
     * Uses the same condition as isTestAdsEnabled. It gates the frequency cap toast.
     */
    fun isDebugToastEnabled(): Boolean {
        return DebugMenu.isEnabled && DebugMenu.testAppOpenAds
    }
}
