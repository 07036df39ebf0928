/*
 * Queues ad SDK initializers until the first ads activity asks for them, then runs them one after
 * another in a coroutine, each on the main thread or the IO dispatcher and capped at ten seconds.
 * Initializers registered after that point start at once in their own coroutine. When the queued
 * batch ends, the registry logs how long it took as an analytics event, tells the finished
 * listeners, and posts the activity's task to the UI thread. The object lock guards the queue, the
 * finished flag and the listener list, and only initializers registered before
 * executeAdInitializers are waited for before that task runs.
 */
package com.zenrolio.foundation.android.advertising.provider

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.core.content.ContextCompat
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent
import com.zenrolio.foundation.android.analytics.event.Param
import com.zenrolio.foundation.android.analytics.logger.UsageLogger
import com.zenrolio.foundation.android.advertising.integration.ZenrolioAdsActivity
import com.zenrolio.foundation.advertising.configuration.IAdConfigurationVariant
import com.zenrolio.foundation.diagnostics.LogFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration.Companion.seconds
import java.util.LinkedList

object ProviderRegistry {

    private val log = LogFactory.createLog("ProviderRegistry")
    /**
     * Pairs each initializer with its background flag; it is replaced by a fresh list once the
     * first batch is taken.
     */
    private var pendingInitializers: LinkedList<Pair<AdInitializer, Boolean>> = LinkedList()
    private var initializationFinishedListeners: LinkedList<InitializationFinishedListener> = LinkedList()

    /**
     * Being a set, adding the same name twice keeps one copy.
     */
    @JvmField
    val names = HashSet<String>()

    /**
     * Turns true on the first executeAdInitializers call, before the batch runs, and is never
     * reset, so later initializers skip the queue.
     */
    var initialized: Boolean = false
        private set

    /**
     * Set under the object lock only after the whole first batch and its logging finish; it
     * decides whether a new listener is queued or called at once.
     */
    private var initializersFinished: Boolean = false

    @Synchronized
    fun registerAdInitializer(background: Boolean, initializer: AdInitializer) {
        if (initialized) {
            GlobalScope.launch {
                runInitializer(initializer, background)
            }
        } else {
            pendingInitializers.add(Pair(initializer, background))
        }
    }

    /**
     * Failures are logged and swallowed rather than thrown, so one failing initializer does not
     * stop the ones queued after it.
     */
    private suspend fun runInitializer(initializer: AdInitializer, background: Boolean) {
        withContext(if (background) Dispatchers.IO else Dispatchers.Main.immediate) {
            try {
                // The timeout catch must stay before the general one, since
                // TimeoutCancellationException is itself an Exception and would otherwise reach
                // the generic branch and skip onCanceled.
                withTimeout(10.seconds) {
                    initializer.initialize()
                }
            } catch (e: TimeoutCancellationException) {
                val exception = Exception("Timed out initializing ${initializer.javaClass.name}")
                UsageLogger.Instance.logException(exception)
                log.info("Timed out initializing ${initializer.javaClass.name}")
                initializer.onCanceled()
            } catch (e: Exception) {
                log.errorWithException("Error initializing ${initializer.javaClass.name}", e)
            }
        }
    }

    @Synchronized
    fun addInitializationFinishedListener(listener: InitializationFinishedListener) {
        if (initializersFinished) {
            // When initialization has already finished, the listener is invoked at once on the caller's
            // thread.
            listener.onInitializationFinished()
        } else {
            initializationFinishedListeners += listener
        }
    }

    /**
     * For example, 420 ms fails the first five checks and matches < 500, giving "350-500ms";
     * anything from 5000 ms up gives ">5s".
     */
    private fun getDurationBucket(durationMs: Long): String {
        return when {
            durationMs < 50L -> "<50ms"
            durationMs < 100L -> "50-100ms"
            durationMs < 200L -> "100-200ms"
            durationMs < 350L -> "200-350ms"
            durationMs < 500L -> "350-500ms"
            durationMs < 750L -> "500-750ms"
            durationMs < 1500L -> "1-1.5s"
            durationMs < 2000L -> "1.5-2s"
            durationMs < 3000L -> "2-3s"
            durationMs < 5000L -> "3-5s"
            else -> ">5s"
        }
    }

    /**
     * Only the first call runs the queued initializers and posts the task to the UI thread after
     * they finish. Later calls post the task right away.
     */
    fun executeAdInitializers(activity: ZenrolioAdsActivity, task: Runnable) {
        if (initialized) {
            // Posted rather than run in place: the caller may still be setting up its activity
            // (its ads container is found after the purchase state is read).
            Handler(Looper.getMainLooper()).post(task)
            return
        }

        initialized = true

        synchronized(this) {
            // The batch is copied and the queue reset under the lock, so the coroutine below works
            // on a fixed list.
            val initializersCopy = pendingInitializers.toList()
            pendingInitializers = LinkedList()

            GlobalScope.launch {
                // On API 28 and up, ends every other running process of this app that
                // ActivityManager reports, keeping only the current pid; any failure, including a
                // null manager or process list, is swallowed and the batch still runs.
                if (Build.VERSION.SDK_INT >= 28) {
                    try {
                        val activityManager =
                            ContextCompat.getSystemService(
                                ApplicationDelegateBase.getInstance(), ActivityManager::class.java)

                        activityManager!!
                            .runningAppProcesses!!
                            .map { it.pid }
                            .filter { it != Process.myPid() }
                            .forEach { Process.killProcess(it) }
                    } catch (e: Throwable) {
                        // failures while killing the app's other processes are ignored
                    }
                }

                val startTime = System.currentTimeMillis()

                // Each runInitializer call suspends until its initializer finishes or times out,
                // so initializers run one at a time in queue order and the measured duration is
                // their sum, at most ten seconds each.
                initializersCopy.forEach { (initializer, background) ->
                    runInitializer(initializer, background)
                }

                val duration = System.currentTimeMillis() - startTime

                val event = AdsAnalyticsEvent(
                    "AdsInitialize",
                    Param("timeRange", getDurationBucket(duration)),
                    Param.ofTime(duration))
                UsageLogger.Instance.logEvent(event)

                log.info("Initialized providers in ${duration}ms")

                // The flag is set and the list swapped in the same lock that
                // addInitializationFinishedListener holds, so each listener is either taken here
                // or called directly there, never both; the listeners then run outside the lock.
                val finishedListeners = synchronized(this@ProviderRegistry) {
                    initializersFinished = true
                    initializationFinishedListeners.toList().also { initializationFinishedListeners = LinkedList() }
                }
                finishedListeners.forEach { listener -> listener.onInitializationFinished() }
                // Runs only after every finished listener has returned.
                activity.runOnUiThread(task)
            }
        }
    }

    /**
     * Starts the ads of [activity]: [consentCallback] runs first, so the providers it registers
     * start with the others; [initFinishedCallback] runs on the UI thread once every provider has
     * started (at once when they already have).
     */
    fun initialize(activity: ZenrolioAdsActivity, consentCallback: () -> Unit, initFinishedCallback: () -> Unit) {
        consentCallback()
        executeAdInitializers(activity, Runnable { initFinishedCallback() })
    }

    /**
     * The app's ad configuration variant, set when its providers are registered.
     */
    var adConfigurationVariant: (() -> IAdConfigurationVariant)? = null
        private set

    /**
     * Registers the AdMob provider, whose SDK starts on the main thread with the other
     * initializers, and keeps the app's ad configuration variant.
     */
    @JvmStatic
    fun registerProviders(context: Context, adConfigurationVariant: () -> IAdConfigurationVariant) {
        this.adConfigurationVariant = adConfigurationVariant
        // The application context is captured so the initializer keeps no reference to the passed
        // context, which may be an activity.
        val appContext = context.applicationContext
        // False selects Dispatchers.Main.immediate in runInitializer.
        registerAdInitializer(false, object : AdInitializer {
            override suspend fun initialize() {
                // Suspends until MobileAds calls back on completion; if the ten-second timeout
                // fires first, the coroutine is cancelled and onCanceled does nothing.
                suspendCancellableCoroutine<Unit> { continuation ->
                    MobileAds.initialize(appContext) { continuation.resume(Unit) }
                }
            }

            override fun onCanceled() = Unit
        })
    }

    fun addNames(vararg names: String) {
        names.forEach { name -> this.names.add(name) }
    }

    private val consentChangedListeners = ArrayList<ConsentChangedListener>()

    /**
     * Calls each listener in list order on the caller's thread.
     */
    fun notifyConsentChanged() {
        consentChangedListeners.forEach { listener -> listener.onConsentChanged() }
    }

    /**
     * Called once the first batch of initializers has ended, or at once when added after that.
     */
    interface InitializationFinishedListener {

        fun onInitializationFinished()
    }

    interface ConsentChangedListener {

        fun onConsentChanged()
    }
}
