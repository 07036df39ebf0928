/*
 * Base for banner views that load ads through a subclass's internalStart and reload them on a
 * timer or when a network comes back. A load begins with start(). The subclass then reports
 * outcomes through notifyAdRequested, notifyAdLoaded and notifyAdFailedToLoad, which forward them
 * to the listener and may schedule the next load on a main-looper Handler. pause() cancels pending
 * loads and records how long the current ad has been shown, and resume() uses that to schedule
 * only the time left. The loadRequestStarted flag keeps requests from overlapping, and destroy()
 * unregisters the network callback that construction registers.
 */
package com.zenrolio.foundation.android.advertising.banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

internal abstract class BaseRefreshingBannerAdView(
    val context: Context,
    val autoRefresh: Boolean,
    val adRefreshInterval: Duration
) : BannerAdView {

    /**
     * Every delayed refresh is posted here, so removing callbacks with a null token clears all
     * pending refreshes at once.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    private var listener: BannerAdLoadListener? = null
    /**
     * Captured by pause() as the time since the last loaded ad, and read by resume() to work out
     * the remaining delay.
     */
    private var adDisplayDuration = Duration.ZERO
    private var lastLoadedAdTimeMark: TimeSource.Monotonic.ValueTimeMark? = null
    private var isPaused = false
    private var isVisible = true
    /**
     * True from a request until its loaded or failed notification; start, resume, visibility and
     * network triggers all skip when it is set.
     */
    private var loadRequestStarted = false
    private var isStarted = false

    /**
     * Subclass hook that begins the actual ad load; every caller follows it with
     * notifyAdRequested.
     */
    abstract fun internalStart()

    private fun cancelScheduledAdRefresh() {
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun destroy() {
        unregisterNetworkCallback()
        cancelScheduledAdRefresh()
    }

    open fun notifyAdClicked(placement: String) {
        listener?.onAdClicked(placement)
    }

    open fun notifyAdFailedToLoad(error: Int?, message: String?) {
        listener?.onAdFailed(error, message)
        loadRequestStarted = false
        // Retries after a failure even while hidden, unlike the loaded path, which also requires
        // visibility.
        if (autoRefresh && !isPaused) {
            scheduleAdRefresh(adRefreshInterval)
        }
    }

    open fun notifyAdLoaded(network: String) {
        listener?.onAdLoaded(network)

        @OptIn(ExperimentalTime::class)
        lastLoadedAdTimeMark = TimeSource.Monotonic.markNow()
        loadRequestStarted = false
        // When hidden, nothing is scheduled here; notifyVisibilityChanged schedules the refresh
        // once the view turns visible again.
        if (autoRefresh && !isPaused && isVisible) {
            scheduleAdRefresh(adRefreshInterval)
        }
    }

    open fun notifyAdRequested() {
        loadRequestStarted = true
        listener?.onAdRequested()
    }

    override fun notifyVisibilityChanged(isVisible: Boolean) {
        // Acts only on a hidden-to-visible transition, and only when no request is in flight.
        if (!this.isVisible && isVisible && !loadRequestStarted && autoRefresh && !isPaused) {
            scheduleAdRefresh(adRefreshInterval)
        }

        this.isVisible = isVisible
    }

    fun onConnectionBecomeAvailable() {
        if (!isStarted || isPaused || loadRequestStarted) return

        @OptIn(ExperimentalTime::class)
        val timeSinceLastLoad = lastLoadedAdTimeMark?.elapsedNow()

        // With a 30s interval, a last load 45s ago reloads at once, while one 10s ago does
        // nothing. A null mark means no ad has loaded yet.
        if (timeSinceLastLoad == null || timeSinceLastLoad > adRefreshInterval) {
            scheduleAdRefresh(Duration.ZERO)
        }
    }

    override fun pause() {
        isPaused = true
        cancelScheduledAdRefresh()

        @OptIn(ExperimentalTime::class)
        adDisplayDuration = lastLoadedAdTimeMark?.elapsedNow() ?: Duration.ZERO
    }

    private fun registerNetworkCallback() {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: error("The service ConnectivityManager could not be retrieved.")

        try {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                networkCallback
            )
        } catch (e: SecurityException) {
            UsageLogger.Instance.logError("RD-1423", e)
        }
    }

    private val networkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // onAvailable is called off the main thread; posting keeps state changes on the
                // same thread as refreshHandler.
                Handler(Looper.getMainLooper()).post { onConnectionBecomeAvailable() }
            }
        }

    /**
     * Must stay below networkCallback, since initializers run in declaration order and the
     * callback would otherwise be null here.
     */
    init {
        registerNetworkCallback()
    }

    private fun scheduleAdRefresh(delay: Duration) {
        cancelScheduledAdRefresh()
        // A zero delay loads synchronously instead of posting.
        if (delay == Duration.ZERO) {
            internalStart()
            notifyAdRequested()
        } else {
            refreshHandler.postDelayed(
                {
                    internalStart()
                    notifyAdRequested()
                },
                delay.inWholeMilliseconds
            )
        }
    }

    private fun unregisterNetworkCallback() {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?: error("The service ConnectivityManager could not be retrieved.")

        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: SecurityException) {
            UsageLogger.Instance.logError("RD-1423", e)
        } catch (e: IllegalArgumentException) {
            // The callback was never registered or has already been unregistered.
        }
    }

    override fun resume() {
        isPaused = false
        if (!autoRefresh || loadRequestStarted) return

        // With a 30s interval and 12s already shown, the refresh comes in 18s. Zero or 30s and
        // more reload immediately.
        when {
            adDisplayDuration == Duration.ZERO -> {
                scheduleAdRefresh(Duration.ZERO)
            }

            adDisplayDuration < adRefreshInterval -> {
                val timeLeftBeforeNextRefresh = adRefreshInterval - adDisplayDuration
                scheduleAdRefresh(timeLeftBeforeNextRefresh)
            }

            else -> {
                scheduleAdRefresh(Duration.ZERO)
            }
        }
    }

    override fun setListener(listener: BannerAdLoadListener?) {
        this.listener = listener
    }

    override fun setPlacement(placement: String?) {}

    final override fun start() {
        // Ignored while paused, and isStarted stays false then, so a later call still works; after
        // one success, every further call is ignored.
        if (isPaused || isStarted) return
        isStarted = true
        if (loadRequestStarted) return
        loadRequestStarted = true
        internalStart()
        notifyAdRequested()
    }
}
