/*
 * Sets up InMobi for mediation once: it registers the com.inmobi package with ProviderRegistry,
 * adds a detector filter for InMobi's ad activity, and queues an initialization callback that
 * turns the stored consent status into GDPR JSON for InMobi.
 */
package com.zenrolio.foundation.advertising.inmobi

import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.zenrolio.foundation.android.userconsent.ConsentPersistenceManager
import com.zenrolio.foundation.android.userconsent.ConsentStatus
import com.inmobi.sdk.InMobiSdk
import org.json.JSONObject

public object InMobiAdMobMediation {
    @JvmStatic
    public fun configure(debugLoggingEnabled: Boolean) {
        // If the registry already reports this provider configured, nothing below runs, so no
        // second filter or callback is added.
        if (ProviderRegistry.isConfigured(
                InMobiBannerAdUnitConfiguration::class.java,
                debugLoggingEnabled
            )
        ) {
            return
        }

        val advertisingPackages = arrayOf(
            "com.inmobi"
        )

        ProviderRegistry.registerPackages(
            InMobiBannerAdUnitConfiguration::class.java,
            *advertisingPackages
        )

        val detector = UnwantedStartActivityDetector.getInstance()
        // Matches only when the component class name equals InMobiAdActivity exactly, and a null
        // component gives false.
        detector.addFilter { intent ->
            val componentName = intent.component
            "com.inmobi.ads.rendering.InMobiAdActivity" == componentName?.className
        }
        ProviderRegistry.addInitializationCallback {
            // If the SDK does not report itself initialized when the callback runs, no consent is
            // sent.
            if (InMobiSdk.isSDKInitialized()) {
                val status = ConsentPersistenceManager().getConsentStatus()

                // Require gives applies 1 with consent false, NonPersonalized gives applies 1 with
                // consent true, and any other status gives applies 0 with no consent key.
                val consent = when (status) {
                    ConsentStatus.Require -> getConsentJSONObject(true, false)
                    ConsentStatus.NonPersonalized -> getConsentJSONObject(true, true)
                    else -> getConsentJSONObject(false, false)
                }

                InMobiSdk.updateGDPRConsent(consent)
            }
        }
    }

    private fun getConsentJSONObject(
        applies: Boolean,
        partnerGdprConsentAvailable: Boolean
    ): JSONObject {
        return JSONObject().apply {
            put(KEY_PARTNER_GDPR_APPLIES, if (applies) 1 else 0)
            if (applies) {
                put(KEY_PARTNER_GDPR_CONSENT, partnerGdprConsentAvailable)
            }
        }
    }

    private const val KEY_PARTNER_GDPR_APPLIES = "partner_gdpr_applies"
    private const val KEY_PARTNER_GDPR_CONSENT = "partner_gdpr_consent_available"
}
