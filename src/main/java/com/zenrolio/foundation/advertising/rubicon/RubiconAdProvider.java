/*
 * Registers the banner ad provider with the shared advertising registries through one static
 * instance. Registration maps the configuration type to its factory, to the RFMAdView class and to
 * its SDK package. It is skipped entirely if either the standard or the fastlane configuration is
 * already registered for the given flag.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.IAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.syrodex.sdk.RFMAdView;

public final class RubiconAdProvider implements IAdProvider
{
    public static final IAdProvider instance;

    static
    {
        instance = new RubiconAdProvider();
    }

    public static void register(final Application application, final boolean b)
    {
        RubiconAdProvider.instance.registerProvider(application, b);
    }

    @Override
    public void registerProvider(final Application application, final boolean b)
    {
        // The flag b is only forwarded to the two registry checks here.
        if (ProviderRegistry.isAlreadyRegistered(RubiconAdUnitConfiguration.class, b))
        {
            return;
        }
        if (ProviderRegistry.isAlreadyRegistered(RubiconFastlaneAdUnitConfiguration.class, b))
        {
            return;
        }
        // Only the standard configuration is registered; the fastlane type is checked above but
        // never registered by this method.
        AdUnitConfiguration.registerProvider(RubiconAdUnitConfiguration.class, RubiconAdUnitFactory.class);
        AdUnitBase.registerAdViewMapping(RubiconAdUnitConfiguration.class, RFMAdView.class);
        // Packages under com.syrodex are attributed to this provider's configuration.
        ProviderRegistry.registerProviderPackages(RubiconAdUnitConfiguration.class, new String[] { "com.syrodex" });
    }
}
