/*
 * Prepares Unity ads for mediation. configure returns early when ProviderRegistry reports the
 * Unity banner configuration as already set up for the given consent value. Otherwise it adds an
 * activity-start filter for Unity ad unit classes, registers Unity's package names and adds a
 * registry listener that pushes the consent flag. The flag is written to Unity metadata only once
 * the Unity SDK reports it is initialized.
 */
package com.zenrolio.foundation.advertising.unity;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import kotlin.text.StringsKt;

public final class UnityAdMobMediation {
    public static final UnityAdMobMediation INSTANCE = new UnityAdMobMediation();

    private UnityAdMobMediation() {
    }

    private static final boolean checkUnityAdActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component never match, so implicit starts are not attributed
        // to Unity.
        if (component != null) {
            String className = component.getClassName();
            if (className == null || !StringsKt.g(className, "com.unity3d.services.ads.adunit")) {
                return false;
            }
            return true;
        }
        return false;
    }

    private static final void applyPrivacyConsent(boolean hasConsent) {
        // When the SDK is not yet initialized nothing is written, and the consent value is not
        // kept for later.
        if (UnityAds.isInitialized()) {
            MetaData metaData = new MetaData(ApplicationDelegateBase.getInstance());
            metaData.set("privacy.consent", hasConsent);
            metaData.commit();
        }
    }

    public static final void configure(boolean hasConsent) {
        if (ProviderRegistry.isConfigured(UnityBannerAdUnitConfiguration.class, hasConsent)) {
            return;
        }
        // Recognize activity starts coming from Unity's ad units
        UnwantedStartActivityDetector.getInstance().addFilter(UnityAdMobMediation::isUnityAdActivity);
        ProviderRegistry.registerPackages(UnityBannerAdUnitConfiguration.class, new String[]{"com.unity3d.ads", "com.unity3d.services"});
        ProviderRegistry.addListener(() -> setPrivacyConsent(hasConsent));
    }

    public static boolean isUnityAdActivity(Intent intent) {
        return checkUnityAdActivity(intent);
    }

    public static void setPrivacyConsent(boolean hasConsent) {
        applyPrivacyConsent(hasConsent);
    }
}
