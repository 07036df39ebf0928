/*
 * Prepares AppLovin for mediation. Unless ProviderRegistry.isRegistered already returns true,
 * configure installs an activity whitelist filter, registers the AppLovin and OMID package
 * prefixes, and registers a callback that applies the stored settings. The callback reads
 * verboseLogging and testDevices when it runs, so enableVerboseLogging and setTestDevices must be
 * called before that point. Settings are applied only after the SDK reports itself initialized.
 */
package com.zenrolio.foundation.advertising.applovin

import android.content.Intent
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.zenrolio.foundation.advertising.applovin.configuration.AppLovinBannerAdUnitConfiguration
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.IIntentWhitelistFilter
import com.zenrolio.foundation.android.UnwantedStartActivityDetector
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformSpecific
import com.zenrolio.foundation.android.utils.StackTraceAnalyzer
import com.zenrolio.foundation.platformmanagement.PlatformSpecific

internal object AppLovinAdMobMediation {

    private var testDevices: List<String>? = null
    /**
     * Set only by enableVerboseLogging and read by the registered callback.
     */
    private var verboseLogging: Boolean = false

    @JvmStatic
    fun configure(usePersonalizedAds: Boolean) {

        if (ProviderRegistry.isRegistered(AppLovinBannerAdUnitConfiguration::class.java, usePersonalizedAds)) {
            return
        }

        UnwantedStartActivityDetector.getInstance().addWhitelistFilter(object : IIntentWhitelistFilter {
            override fun shouldAllow(intent: Intent?): Boolean {

                val isAppLovinIntent =
                    "com.applovin.adview.AppLovinFullscreenActivity" == intent?.component?.className

                // A null intent, or one without a component, fails the class-name check and falls
                // through to the stack inspection.
                if (isAppLovinIntent) {
                    return true
                }

                // Launches of other activities are still allowed when
                // StackTraceAnalyzer.containsMethod finds a method named trackAndLaunchClick or
                // trackAndLaunchVideoClick in the current thread's stack.
                val stackTrace = Thread.currentThread().stackTrace

                return StackTraceAnalyzer.containsMethod(stackTrace, "trackAndLaunchClick") ||
                    StackTraceAnalyzer.containsMethod(stackTrace, "trackAndLaunchVideoClick")
            }
        })

        ProviderRegistry.registerPackages(
            AppLovinBannerAdUnitConfiguration::class.java,
            "com.applovin",
            "com.iab.omid.library.applovin"
        )

        ProviderRegistry.registerCallback {
            val sdk = AppLovinSdk.getInstance(ApplicationDelegateBase.getInstance())
            // When the SDK is not yet initialized, this invocation applies nothing.
            if (sdk.isInitialized) {
                sdk.apply {
                    settings.setVerboseLogging(verboseLogging)
                    // testDevices is still null here if setTestDevices was never called.
                    settings.setTestDeviceAdvertisingIds(testDevices)
                    AppLovinPrivacySettings.setHasUserConsent(
                        usePersonalizedAds,
                        ApplicationDelegateBase.getInstance()
                    )

                    settings.isMuted = true
                    // Verbose logging is forced off outside debug mode after being set from the
                    // flag, so enableVerboseLogging only has an effect in debug builds.
                    if (!(PlatformSpecific.getInstance() as AndroidPlatformSpecific).isDebugMode()) {
                        settings.setVerboseLogging(false)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun enableVerboseLogging() {
        verboseLogging = true
    }

    @JvmStatic
    fun setTestDevices(vararg testDeviceIds: String) {
        testDevices = listOf(*testDeviceIds)
    }
}
