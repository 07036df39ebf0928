/*
 * Decides whether the consent screen is needed and reports a boolean consent result to callers.
 * requestConsentStatus reads the saved status. GRANTED or DENIED answer at once. IMPLICIT answers
 * true and refreshes in the background. Any other status asks the Google consent SDK through
 * requestConsentUpdate: on failure it stores IMPLICIT, and for an EEA-or-unknown location it opens
 * ConsentActivity through showConsentDialog. Listeners given to showConsentDialog wait in
 * resultListenerRecords until dispatchResults hands each one a result and empties the list, or
 * until their lifecycle observer removes them.
 */
package com.zenrolio.foundation.android.userconsent

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.foundation.analytics.Param
import com.zenrolio.foundation.analytics.RedistAnalyticsEvent
import com.zenrolio.foundation.android.userconsent.consentinfo.AdmobConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.AmazonConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.AppCenterAnalyticsConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.AppLovinConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.FacebookConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.FirebaseAnalyticsConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.FyberConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.InMobiConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.IronSourceConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.MintegralConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.PangleConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.SmaatoConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.UnityConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.VerizonConsentInformation
import com.zenrolio.foundation.android.userconsent.consentinfo.VungleConsentInformation
import com.zenrolio.foundation.diagnostics.LogFactory
import com.zenrolio.foundation.platformmanagement.PlatformSpecific
import com.google.ads.consent.ConsentInfoUpdateListener
import zenvetec.mobile.discount.calculator.R
import zenvetec.mobile.discount.calculator.ads.CalculatorAdsActivity
import java.util.Collections

class Consent {

    /**
     * Listeners waiting for the dialog's outcome, each paired with its activity's lifecycle.
     * Entries leave through the f callback added in showConsentDialog or when dispatchResults
     * clears the list.
     */
    private val resultListenerRecords = ArrayList<ResultListenerRecord>()
    private val persistenceManager = ConsentPersistenceManager()

    /**
     * Read-only lists of per-network consent holders: thirteen for ads and two for analytics.
     */
    val adConsentInformations: List<ConsentInformation> =
        Collections.unmodifiableList(
            listOf(
                AdmobConsentInformation(),
                AppLovinConsentInformation(),
                AmazonConsentInformation(),
                FyberConsentInformation(),
                FacebookConsentInformation(),
                InMobiConsentInformation(),
                IronSourceConsentInformation(),
                MintegralConsentInformation(),
                PangleConsentInformation(),
                SmaatoConsentInformation(),
                UnityConsentInformation(),
                VerizonConsentInformation(),
                VungleConsentInformation()
            )
        )

    val analyticsConsentInformations: List<ConsentInformation> =
        Collections.unmodifiableList(
            listOf(
                FirebaseAnalyticsConsentInformation(),
                AppCenterAnalyticsConsentInformation()
            )
        )

    /**
     * Opens ConsentActivity with the stored status and the given display options, and first queues
     * resultListener if one is given.
     */
    fun showConsentDialog(
        activity: Activity,
        appInfo: ConsentAppInfo,
        isCloseable: Boolean,
        darkTheme: Boolean,
        theme: Int,
        resultListener: ConsentResultListener?
    ) {
        // Returns before anything is registered, so nothing is queued for an activity that is
        // already destroyed.
        if (activity.isDestroyed()) return

        if (resultListener != null) {
            // A listener can only be held by an activity that is a LifecycleOwner, and passing one
            // for any other activity throws. A null listener skips this check.
            if (activity !is LifecycleOwner) {
                throw IllegalStateException("Activity should be lifecycle owner")
            }
            val lifecycle = activity.getLifecycle()
            val record =
                ResultListenerRecord(
                    lifecycle = lifecycle,
                    listener = resultListener
                )
            resultListenerRecords.add(record)
            lifecycle.a(
                object : DefaultLifecycleObserver {
                    override fun a(owner: LifecycleOwner) = Unit

                    // Drops the record on this callback so the queue does not keep the listener
                    // past that lifecycle event; the other callbacks do nothing.
                    override fun f(owner: LifecycleOwner) {
                        resultListenerRecords.remove(record)
                    }

                    override fun b(owner: LifecycleOwner) = Unit

                    override fun d(owner: LifecycleOwner) = Unit

                    override fun e(owner: LifecycleOwner) = Unit

                    override fun h(owner: LifecycleOwner) = Unit
                }
            )
        }

        val savedConsentStatus = persistenceManager.getConsentStatus()

        val intent =
            ConsentActivity.newInstance(
                context = activity,
                darkTheme = darkTheme,
                isCloseable = isCloseable,
                savedConsentStatus = savedConsentStatus,
                appInfo = appInfo,
                theme = theme,
            )

        activity.startActivity(intent)
    }

    /**
     * Resolves consent on the automatic path. Invalid app info throws before any stored status is
     * read.
     */
    fun requestConsentStatus(
        activity: CalculatorAdsActivity,
        appInfo: ConsentAppInfo,
        resultListener: ConsentResultListener
    ) {
        if (appInfo.isInvalid) {
            throw IllegalArgumentException("Invalid app config")
        }

        val originalStatus = persistenceManager.getConsentStatus()
        logger.infoWithArgs("request: original status %s", originalStatus.toString())

        // A stored decision needs no network request: GRANTED reports true and DENIED reports
        // false.
        if (originalStatus == ConsentStatus.DENIED || originalStatus == ConsentStatus.GRANTED) {
            val success = originalStatus == ConsentStatus.GRANTED
            resultListener.onConsentResult(success)
            return
        }

        if (originalStatus == ConsentStatus.IMPLICIT) {
            // Report consent right away, then refresh the status in the background
            resultListener.onConsentResult(true)

            // When the background check finds an EEA-or-unknown location, the status falls back to
            // UNKNOWN, so the next call takes the request path and can show the dialog. A failed
            // check only logs ConsentStatusError and keeps IMPLICIT.
            requestConsentUpdate(
                activity,
                appInfo,
                object : ConsentUpdateListener {
                    override fun onUpdated() {
                        PlatformSpecific.getInstance().getUsageLogger()
                            .logEvent(RedistAnalyticsEvent("ConsentStatusError"))
                    }

                    override fun onConsentResult(result: Boolean) {
                        logger.infoWithArgs("request: IMPLICIT status update to %s", if (result) "UNKNOWN" else "same")
                        if (result) {
                            persistenceManager.saveConsentStatus(ConsentStatus.UNKNOWN)
                        }
                    }
                },
            )
            return
        }

        // Only statuses other than GRANTED, DENIED and IMPLICIT reach this point. A destroyed
        // activity gets no request, and its listener is never called.
        if (activity.isDestroyed) {
            return
        }

        requestConsentUpdate(
            activity,
            appInfo,
            object : ConsentUpdateListener {
                // When the SDK request fails, the call is handled as implicit consent: IMPLICIT is
                // stored and true is reported, so later calls go straight to the IMPLICIT branch.
                override fun onUpdated() {
                    logger.info("request: UNKNOWN status update to IMPLICIT due to network error")
                    persistenceManager.saveConsentStatus(ConsentStatus.IMPLICIT)
                    resultListener.onConsentResult(true)
                    PlatformSpecific.getInstance().getUsageLogger()
                        .logEvent(RedistAnalyticsEvent("ConsentStatusError"))
                }

                override fun onConsentResult(result: Boolean) {
                    // False means the request location is neither in the EEA nor unknown, so
                    // consent is implied without showing the dialog.
                    if (!result) {
                        PlatformSpecific.getInstance().getUsageLogger()
                            .logEvent(RedistAnalyticsEvent("ConsentStatusUpdate", Param("isEEAUser", false)))
                        logger.info("request: UNKNOWN status update to IMPLICIT")
                        persistenceManager.saveConsentStatus(ConsentStatus.IMPLICIT)
                        resultListener.onConsentResult(true)
                        return
                    }

                    PlatformSpecific.getInstance().getUsageLogger()
                        .logEvent(RedistAnalyticsEvent("ConsentDialogShow", Param("placement", "auto")))

                    // Opened with isCloseable false and the ConsentActivity theme. resultListener
                    // is queued in resultListenerRecords and hears back only through
                    // dispatchResults.
                    showConsentDialog(
                        activity,
                        appInfo,
                        isCloseable = false,
                        darkTheme = false,
                        theme = R.style.Theme_ConsentActivity,
                        resultListener
                    )
                }
            }
        )
    }

    /**
     * Turns the SDK's two outcomes into ConsentUpdateListener calls: onConsentResult on success
     * and onUpdated on failure.
     */
    private fun requestConsentUpdate(
        activity: CalculatorAdsActivity,
        appConfig: ConsentAppInfo,
        listener: ConsentUpdateListener
    ) {
        val consentInfo = com.google.ads.consent.ConsentInformation.getInstance(activity)
        PlatformSpecific.getInstance().getUsageLogger().logEvent(RedistAnalyticsEvent("ConsentRequest"))
        // The request carries only the publisher id from appConfig.
        consentInfo.requestConsentInfoUpdate(
            arrayOf(appConfig.publisherId),
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consentStatus: com.google.ads.consent.ConsentStatus) {
                    logger.infoWithArgs("requestConsentUpdate: consent info status %s", consentStatus.toString())
                    PlatformSpecific.getInstance().getUsageLogger().logMessage("Consent update success: $consentStatus")
                    // The SDK's status value is only logged. The result passed on is whether the
                    // request location is in the EEA or unknown.
                    val isEEA = consentInfo.isRequestLocationInEeaOrUnknown()
                    listener.onConsentResult(isEEA)
                }

                override fun onFailedToUpdateConsentInfo(errorDescription: String?) {
                    PlatformSpecific.getInstance().getUsageLogger()
                        .logMessage("Consent update error: " + if (TextUtils.isEmpty(errorDescription)) "unspecified" else errorDescription)
                    listener.onUpdated()
                }
            }
        )
    }

    /**
     * Hands isEEA to every queued listener through a new observer on that listener's lifecycle.
     * The observer's a callback calls the listener and then passes the observer itself to c. The
     * list is cleared right after the loop, so records queued before this call are handled by this
     * call only.
     */
    fun dispatchResults(isEEA: Boolean) {
        resultListenerRecords.forEach {
            it.lifecycle.a(
                object : DefaultLifecycleObserver {
                    override fun b(owner: LifecycleOwner) = Unit

                    override fun d(owner: LifecycleOwner) = Unit

                    override fun e(owner: LifecycleOwner) = Unit

                    override fun a(owner: LifecycleOwner) {
                        it.listener.onConsentResult(isEEA)
                        it.lifecycle.c(this)
                    }

                    override fun f(owner: LifecycleOwner) = Unit

                    override fun h(owner: LifecycleOwner) = Unit
                }
            )
        }

        resultListenerRecords.clear()
    }

    /**
     * Pairs a listener with the lifecycle that its removal and dispatch observers are attached to.
     */
    private class ResultListenerRecord(
        val lifecycle: Lifecycle,
        val listener: ConsentResultListener
    )

    companion object {

        private val logger = LogFactory.createLog("Consent")

        /**
         * Shared instance. Its listener queue and persistence manager are common to every caller
         * that goes through it.
         */
        val instance = Consent()
    }
}
