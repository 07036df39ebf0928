/*
 * Registers MoPub for AdMob mediation once per process. It sets up the provider with the given ad
 * unit, attaches a MoPubAdapter extras bundle for AdMob native requests, and adds an intent filter
 * to the shared UnwantedStartActivityDetector. The filter allows launches of MoPubBrowser, and any
 * other launch whose call stack passes through the SDK's user-click launcher.
 */
package com.zenrolio.foundation.advertising.admob.adapter.mopub;

import android.app.Application;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.AdMobNativeAdUnit;
import com.zenrolio.foundation.advertising.mopub.MoPubAdProvider;
import com.zenrolio.foundation.android.IIntentWhitelistFilter;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

public final class MoPubAdmobMediation {

    /**
     * Set on the first register call. Later calls return at once, so the provider setup, extras
     * bundle and whitelist filter are added only once.
     */
    public static boolean initialized;

    public static void register(Application app, boolean logEnabled, String adUnit) {
        if (initialized) {
            return;
        }
        initialized = true;
        MoPubAdProvider.register(app, logEnabled, adUnit);

        // The bundle sets the privacy icon size to 15 for the MoPubAdapter network.
        AdMobNativeAdUnit.addNetworkExtraBundle(MoPubAdapter.class,
            new MoPubAdapter.BundleBuilder().setPrivacyIconSize(15).build());

        UnwantedStartActivityDetector.getInstance().whitelistFilters.add(new IIntentWhitelistFilter() {
            @Override
            public boolean shouldAllow(Intent intent) {
                if (intent.getComponent() != null) {
                    String className = intent.getComponent().getClassName();
                    if ("com.mopub.common.MoPubBrowser".equals(className)) {
                        return true;
                    }
                }

                // Other intents pass only if some stack frame is Intents.launchIntentForUserClick,
                // with both names compared ignoring case. A start from anywhere else returns
                // false.
                StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
                boolean isFromUserAction = false;
                for (StackTraceElement element : callStack) {
                    if (element.getMethodName().equalsIgnoreCase("launchIntentForUserClick") &&
                        element.getClassName().equalsIgnoreCase("com.mopub.common.util.Intents")) {
                        isFromUserAction = true;
                        break;
                    }
                }

                return isFromUserAction;
            }
        });
    }
}
