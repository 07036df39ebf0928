/*
 * Adapts one stored target object to many listener and callback interfaces from Android, Google
 * Play services, Firebase, Play Billing, the consent SDK and several ad SDKs. Each interface
 * method casts `callback` to the type it expects and either calls it or forwards it, with the
 * call's arguments, to a static helper. Where one interface serves several targets, the integer
 * `i` chooses the target type and helper. The pair is fixed at construction, and nothing else is
 * kept. The caller must match `callback` to `i` and to the interface the adapter is registered as,
 * because a mismatch only shows up as a `ClassCastException` when the callback fires.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.arch.core.util.Function
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView
import com.zenrolio.foundation.inapppurchase.googleplay.GooglePlayInAppPurchaseClient
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.inmobi.media.S0
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import com.vungle.ads.internal.ui.view.AdVideoView
import com.vungle.ads.internal.ui.view.VideoContentView
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Only `then`, `handle`, `execute`, `apply` and `onSuccess` read `i`. Every other override ignores
 * it and casts `callback` to one fixed type.
 */
class CallbackAdapter(
    val callback: Any?,
    val i: Int,
) : OnApplyWindowInsetsListener,
    OnSuccessListener<Any?>, Function<Any?, Any?>, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    CrossPromoDrawerPlusAppListView.OnAppClickListener, Transformer<Any?, Any?>,
    DebugMenu.ClickListener, PurchasesUpdatedListener, CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>, AdVideoView.VideoTransformCallback, com.applovin.impl.sdk.c.b {
    override fun onVideoTransformed(x: Float, y: Float) {
        // Both coordinates are passed unchanged, with the target as the first argument.
        VideoContentView.b(callback as VideoContentView, x, y)
    }

    override fun then(task: Task<Any?>) : Any? {
        // Selector 10 treats the target as a `Callable` and 19 as a `SessionReportingCoordinator`.
        // Any other value, including an unexpected one, is treated as the `CountDownLatch` case.
        // The helper's return value becomes the continuation's result.
        return when (i) {
            10 -> {
                CrashlyticsWorker.b(callback as Callable<*>, task)
            }
            19 -> {
                SessionReportingCoordinator.b(callback as SessionReportingCoordinator, task)
            }
            else -> {
                Utils.a(callback as CountDownLatch, task)
            }
        }
    }

    override fun handle(deferredEventLogger: Provider<Any?>) {
        // Selector 9 uses the native-component proxy. Every other value casts the target to
        // `CrashlyticsRemoteConfigListener` and hands it, with the provider, to
        // `RemoteConfigDeferredProxy.a`.
        when (i) {
            9 -> {
                CrashlyticsNativeComponentDeferredProxy.b(callback as CrashlyticsNativeComponentDeferredProxy, deferredEventLogger)
            }
            else -> {
                RemoteConfigDeferredProxy.a(callback as CrashlyticsRemoteConfigListener, deferredEventLogger)
            }
        }
    }

    override fun execute() : Any? {
        // The value each branch produces is what `execute` returns to the guard that runs it. For
        // example, 21 returns the loaded client metrics, while 23 and the default pass the target
        // to static helpers and return what those give back.
        return when (i) {
            21 -> {
                (callback as ClientHealthMetricsStore).loadClientMetrics()
            }
            22 -> {
                (callback as EventStore).cleanUp()
            }
            23 -> {
                Uploader.c(callback as Uploader)
            }
            else -> {
                WorkInitializer.a(callback as WorkInitializer)
            }
        }
    }

    override fun onClick(context: FragmentActivity, preference: Preference) {
        // Here the target is the installation ID text itself, not a listener.
        val installationIdText = callback as String

        val application = ApplicationDelegateBase.getInstance()
        // The toast is posted to the main looper, so this method does not need to run on the main
        // thread. It is scheduled before the clipboard write, so it appears even when the
        // clipboard lookup below fails.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(application, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
        }
        Log.i(
            "FirebaseUsageLogger",
            "Installation ID: $installationIdText"
        )

        // `getSystemService` yields null when the service cannot be obtained. The early return
        // after a successful copy keeps the failure call below from running.
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        if (clipboard != null) {
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "Installation ID",
                    installationIdText
                )
            )
            return
        }
        // Reached only when no `ClipboardManager` was returned.
        ErrorUtils.fail("The service ClipboardManager could not be retrieved.")
    }

    override fun onCancel() {
        // The stored object is passed on without a cast, so its type is checked only by `cancel`.
        FragmentOperations.cancel(callback)
    }

    override fun a(event: com.applovin.impl.sdk.c.a) {
        // The target and the event are forwarded unchanged.
        com.applovin.impl.sdk.d.b(callback as com.applovin.impl.sdk.d, event)
    }

    /**
     * Selectors four and twelve are named; any other value takes the ad handler path with a y4
     * input.
     */
    override fun apply(input: Any?): Any? {
        // The cast of `input` also depends on the selector: 4 and the default expect a `y4`, and
        // 12 expects a `SessionEvent`. A selector paired with the wrong input type fails at the
        // cast.
        return when (i) {
            4 -> {
                AppLovinNativeAdImpl.c(callback as AppLovinNativeAdImpl, input as com.applovin.impl.y4)
            }
            12 -> {
                EventGDTLogger.a(callback as EventGDTLogger, input as SessionEvent)
            }
            else -> {
                com.applovin.impl.sdk.ad.b.a(callback as com.applovin.impl.sdk.ad.b, input as com.applovin.impl.y4)
            }
        }
    }

    /**
     * The purchase client handles the store's answer itself: purchased items are acknowledged and
     * delivered to its listener, a user cancel and the other errors are reported to it.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        (callback as GooglePlayInAppPurchaseClient).onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * The two consent-form listeners and the two consent-info listeners expect the target to be a
     * Kotlin function of matching arity: one argument for the form and error callbacks, and none
     * for the info-update success.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        (callback as (ConsentForm) -> Unit).invoke(consentForm)
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        (callback as (FormError) -> Unit).invoke(error)
    }

    override fun onSuccess(result: Any?) {
        // Selector 3 expects the task result to be an `AppSetIdInfo`. Selector 13 calls the target
        // function with the raw result and drops its return. Any other value passes the function
        // and the result to `S0.a`.
        when (i) {
            3 -> AndroidPlatform.b(callback as AndroidPlatform, result as AppSetIdInfo)
            13 -> (callback as (Any?) -> Unit).invoke(result)
            else -> S0.a(callback as (Any?) -> Any?, result)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        (callback as () -> Unit).invoke()
    }

    override fun onConsentInfoUpdateFailure(it: FormError) {
        (callback as (FormError) -> Unit).invoke(it)
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The returned insets are whatever `AdActivity.a` produces, not necessarily the incoming
        // ones.
        return AdActivity.a(callback as AdActivity, view, insets)
    }
}
