/*
 * Measures what the app does right after an ad closes and reports it through UsageLogger.
 * onAdClosed stores the ad's placement, provider, type and close time, logs ad_closed and arms a
 * timeout. The process-wide observer then logs app_background_after_ad when the app resumes within
 * three seconds of the close, and app_return_after_ad when it next starts within thirty seconds of
 * that resume. Two flags chain these steps, and each is cleared when it is consumed, timed out or
 * replaced by a new close.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial.logging

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zenrolio.foundation.android.advertising.revenue.AdType
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.Param
import com.zenrolio.foundation.android.analytics.logger.UsageLogger

object AdLifecycleLogger {

    private const val BACKGROUND_DELAY_MS = 3_000L
    private const val RETURN_DELAY_MS = 30_000L
    /**
     * Five seconds, so the timeout fires two seconds after the background window has already
     * closed and a late onResume has nothing left to check.
     */
    private const val TIMEOUT_MS = BACKGROUND_DELAY_MS + 2_000L

    private val mainHandler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { onTimeout() }

    private var placement = ""
    private var provider = ""
    private var adType = AdType.INTERSTITIAL
    private var adClosedTime = 0L
    private var backgroundedTime = 0L
    private var isBackgroundPending = false
    private var isReturnPending = false

    /**
     * Observes the application lifecycle, so onStart and onResume here fire for the app as a
     * whole, not for one activity.
     */
    init {
        // The object initializes on first access, so this runs then. LifecycleRegistry expects
        // addObserver on the main thread, and any catch-up onStart or onResume it delivers right
        // away finds both flags still false.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    if (!isReturnPending) return
                    isReturnPending = false
                    val elapsed = SystemClock.elapsedRealtime() - backgroundedTime
                    // Example: onResume sets backgroundedTime at 12,000 ms; an onStart at 40,000
                    // ms logs and one at 45,000 ms does not, but both clear the flag.
                    if (elapsed <= RETURN_DELAY_MS) {
                        UsageLogger.Instance.logEvent(
                            AdsAnalyticsEvent(
                                "app_return_after_ad",
                                Param("placement", placement),
                                Param("provider", provider),
                                Param("type", adType.value)
                            )
                        )
                    }
                }

                override fun onResume(owner: LifecycleOwner) {
                    if (!isBackgroundPending) return
                    mainHandler.removeCallbacks(timeoutRunnable)
                    isBackgroundPending = false
                    val elapsed = SystemClock.elapsedRealtime() - adClosedTime
                    // Example: closed at 10,000 ms and resumed at 12,500 ms gives 2,500, which
                    // logs; resumed at 13,500 ms gives 3,500 and only clears the flag.
                    if (elapsed <= BACKGROUND_DELAY_MS) {
                        UsageLogger.Instance.logEvent(
                            AdsAnalyticsEvent(
                                "app_background_after_ad",
                                Param("placement", placement),
                                Param("provider", provider),
                                Param("type", adType.value)
                            )
                        )
                        // Starts the thirty-second return window measured in onStart.
                        backgroundedTime = SystemClock.elapsedRealtime()
                        isReturnPending = true
                    }
                }
            }
        )
    }

    @JvmStatic
    fun onAdClosed(placement: String, provider: String, adType: AdType) {
        // Cancels and clears any tracking left from an earlier close, so its timeout cannot clear
        // the new flag early.
        mainHandler.removeCallbacks(timeoutRunnable)
        isBackgroundPending = false
        isReturnPending = false
        this.placement = placement
        this.provider = provider
        this.adType = adType
        adClosedTime = SystemClock.elapsedRealtime()
        isBackgroundPending = true

        UsageLogger.Instance.logEvent(
            AdsAnalyticsEvent(
                "ad_closed",
                Param("placement", placement),
                Param("provider", provider),
                Param("type", adType.value)
            )
        )
        mainHandler.postDelayed(timeoutRunnable, TIMEOUT_MS)
    }

    private fun onTimeout() {
        isBackgroundPending = false
    }
}
