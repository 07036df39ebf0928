/*
 * Registers the SDK banner provider with the shared ad registries. The configuration class is
 * mapped to its unit factory and its view wrapper, its SDK package names are recorded, and an
 * initializer is queued that starts the SDK when the registry runs it. All of this is skipped when
 * ProviderRegistry says so for this configuration and consent setting.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Application;
import android.os.Looper;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.IAdInitializer;
import com.zenrolio.foundation.android.advertising.provider.IAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.millennialmedia.MMLog;

public final class MillennialAdProvider implements IAdProvider {
    /**
     * Single shared instance used by the static register shortcut.
     */
    public static final IAdProvider instance = new MillennialAdProvider();

    public static void register(Application application, boolean usePersonalizedAds) {
        instance.registerProvider(application, usePersonalizedAds);
    }

    public void registerProvider(Application application, final boolean usePersonalizedAds) {
        if (!ProviderRegistry.shouldSkipRegistration(MillennialBannerAdUnitConfiguration.class, usePersonalizedAds)) {
            AdUnitConfiguration.registerProvider(MillennialBannerAdUnitConfiguration.class, MillennialAdUnitFactory.class);
            // Captures usePersonalizedAds, so consent is applied when the registry later calls
            // initialize, not at registration time.
            IAdInitializer initializer = new IAdInitializer() {
                public void initialize(Application application) {
                    Looper.myLooper();
                    if (PlatformSpecific.getInstance().isDebug()) {
                        // Debug builds set the SDK log level to 0 before the SDK is initialized.
                        MMLog.setLogLevel(0);
                    }
                    MMSDKHelper.initializeIfNeed(application, usePersonalizedAds);
                }

                // Reports that this initializer must not run asynchronously.
                public boolean allowAsyncExecution() {
                    return false;
                }
            };
            ProviderRegistry.initializers.add(initializer);
            AdUnitBase.registerAdViewMapping(MillennialBannerAdUnitConfiguration.class, MillennialAdWrapper.class);
            ProviderRegistry.registerSdkPackages(MillennialBannerAdUnitConfiguration.class, "com.millennialmedia", "com.moat.analytics.mobile");
        }
    }
}
