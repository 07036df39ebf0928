/*
 * Registers AdMarvel banner support with the provider framework through one shared instance.
 * Registration maps the AdMarvel banner configuration class to its unit factory and to its view
 * wrapper class. It then records the SDK package prefixes for that configuration.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.AdMarvelBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.IAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;

public final class AdMarvelAdProvider implements IAdProvider
{
    public static final IAdProvider instance;

    static
    {
        instance = new AdMarvelAdProvider();
    }

    public static void register(final Application application, final boolean reregisterIfRegistered)
    {
        instance.registerProvider(application, reregisterIfRegistered);
    }

    @Override
    public void registerProvider(final Application application,
                                 final boolean reregisterIfRegistered)
    {
        // When the registry reports the configuration as already registered, taking the reregister
        // flag into account, none of the mappings below are repeated.
        if (ProviderRegistry.isRegistered(AdMarvelBannerAdUnitConfiguration.class, reregisterIfRegistered))
        {
            return;
        }

        AdUnitConfiguration.registerProvider(AdMarvelBannerAdUnitConfiguration.class,
            AdMarvelAdUnitFactory.class);

        AdUnitBase.registerAdViewMapping(AdMarvelBannerAdUnitConfiguration.class,
            AdMarvelAdWrapper.class);

        // Both package prefixes are tied to the banner configuration class.
        ProviderRegistry.registerPackages(AdMarvelBannerAdUnitConfiguration.class, 
            "com.admarvel",
            "com.mologiq");
    }
}
