/*
 * Prepares the Vungle SDK for use by the ad providers. It lets the Vungle activity pass the
 * start-activity detector, registers the Vungle packages with ProviderRegistry and adds a consent
 * updater, all at most once per registration.
 */
package com.zenrolio.foundation.advertising.vungle

import android.content.Intent
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.vungle.warren.Vungle

internal object VungleAdMobMediation {
    private fun isVungleActivity(intent: Intent): Boolean {
        val componentName = intent.component
        return "com.vungle.warren.ui.VungleActivity" == componentName?.className
    }

    private fun updateConsent(consent: Boolean) {
        // Does nothing before the SDK is initialized, so an early consent update is dropped rather
        // than sent.
        if (Vungle.isInitialized()) {
            Vungle.updateConsentStatus(
                if (consent) Vungle.Consent.OPTED_IN else Vungle.Consent.OPTED_OUT,
                "1.0.0"
            )
        }
    }

    @JvmStatic
    fun configure(consent: Boolean) {
        val isActivated = ProviderRegistry.isRegistered(VungleBannerAdUnitConfiguration::class.java, consent)
        // An early return skips the filter, package and updater steps, so repeated calls add no
        // second updater.
        if (isActivated) {
            return
        }

        UnwantedStartActivityDetector
            .getInstance()
            .addAllowedIntentFilter(::isVungleActivity)
        ProviderRegistry.registerPackages(
            VungleBannerAdUnitConfiguration::class.java,
            "com.vungle.warren",
            "com.iab.omid.library.vungle"
        )

        // The lambda captures this call's consent argument, so the updater always reapplies that
        // value.
        ProviderRegistry.addConsentUpdater { updateConsent(consent) }
    }
}
