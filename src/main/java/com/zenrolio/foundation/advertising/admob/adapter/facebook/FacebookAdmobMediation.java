/*
 * Registers the Facebook provider for AdMob mediation. It then adds a filter to the shared
 * UnwantedStartActivityDetector that allows intents targeting AudienceNetworkActivity to start.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import android.app.Application;
import android.content.Intent;

import com.zenrolio.foundation.advertising.facebook.FacebookAdProvider;
import com.zenrolio.foundation.android.IIntentWhitelistFilter;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

public final class FacebookAdmobMediation {

    public static void register(Application app, boolean logEnabled) {
        FacebookAdProvider.register(app, logEnabled);

        UnwantedStartActivityDetector.getInstance().whitelistFilters.add(new IIntentWhitelistFilter() {
            @Override
            public boolean shouldAllow(Intent intent) {
                // The filter returns false for intents with no component and for every other class
                // name; the match is exact and case-sensitive.
                return intent.getComponent() != null && "com.facebook.ads.AudienceNetworkActivity".equals(intent.getComponent().getClassName());
            }
        });
    }
}
