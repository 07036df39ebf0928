/*
 * Registers the Fyber SDK as an ad provider and wires two hooks. One is a start-activity filter
 * based on the intent's component class name. The other is a registry listener that pushes the
 * user's current ad consent to the SDK as GDPR consent. Consent reaches the SDK only after the SDK
 * reports it was initialized; before that, the call does nothing.
 */
package com.zenrolio.foundation.advertising.fyber;

import android.content.Intent;

import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.advertising.ConsentUtils;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import kotlin.text.StringsKt;

public final class FyberAdMobMediation {

    public static final FyberAdMobMediation INSTANCE = new FyberAdMobMediation();

    private FyberAdMobMediation() {
    }

    public static void applyGdprConsent(boolean gdprConsent) {
        INSTANCE.setGdprConsentIfInitialized(gdprConsent);
    }

    public static boolean isInneractiveActivity(Intent intent) {
        return checkInneractiveActivity(intent);
    }

    private static boolean checkInneractiveActivity(Intent intent) {
        var component = intent.getComponent();
        // Intents with no explicit component never match.
        if (component == null) {
            return false;
        }
        String className = component.getClassName();
        return className != null && StringsKt.g(className, "com.fyber.inneractive.sdk.activities");
    }

    private void setGdprConsentIfInitialized(boolean gdprConsent) {
        // Consent given before initialization is dropped, not stored for later.
        if (InneractiveAdManager.wasInitialized()) {
            InneractiveAdManager.setGdprConsent(gdprConsent);
        }
    }

    public static void configure(boolean useOnlineConfiguration) {
        // When the registry already reports the class as registered, return early so the filter
        // and listener are not added a second time.
        if (ProviderRegistry.isRegistered(FyberBannerAdUnitConfiguration.class, useOnlineConfiguration)) {
            return;
        }
        // Package names are registered together with the Fyber configuration class.
        String[] packages = new String[]{"com.fyber.inneractive.sdk", "com.fyber.marketplace.fairbid"};
        ProviderRegistry.register(FyberBannerAdUnitConfiguration.class, packages);

        UnwantedStartActivityDetector.getInstance().addFilter(intent -> isInneractiveActivity(intent));
        // The consent sent is the user's ad consent at the time the listener runs.
        ProviderRegistry.addListener(() -> applyGdprConsent(ConsentUtils.INSTANCE.getHasAdConsent()));
    }
}
