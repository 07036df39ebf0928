/*
 * Registers the Rubicon provider for AdMob mediation. It then maps
 * RubiconFastlaneAdUnitConfiguration to RubiconFastlaneAdUnitFactory in ProviderRegistry, so
 * fast-lane configurations are built by that factory.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.advertising.rubicon.RubiconAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;

public final class RubiconAdmobMediation {

    /**
     * Only the first register call does any work. Later calls return before the provider or
     * factory is registered again.
     */
    public static boolean initialized;

    public static void register(Application app, boolean logEnabled) {
        if (initialized) {
            return;
        }
        initialized = true;
        RubiconAdProvider.register(app, logEnabled);
        ProviderRegistry.registerFactory(RubiconFastlaneAdUnitConfiguration.class, RubiconFastlaneAdUnitFactory.class);
    }
}
