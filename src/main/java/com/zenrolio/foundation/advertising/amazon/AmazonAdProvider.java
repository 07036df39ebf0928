/*
 * Registers the Amazon banner provider through the shared instance. The configuration type is tied
 * to its unit factory, its view class and the SDK package name.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.app.Application;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.IAdProvider;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;

public final class AmazonAdProvider implements IAdProvider
{
   public static final IAdProvider instance = new AmazonAdProvider();

   /**
    * Convenience entry that delegates to the singleton.
    */
   public static void register(Application context, boolean isCpmPlatform)
   {
      instance.registerProvider(context, isCpmPlatform);
   }

   @Override
   public void registerProvider(Application context, boolean isCpmPlatform)
   {
      // Returns early when the registry already lists this configuration for the given platform
      // flag, so repeated calls do not register twice.
      if (ProviderRegistry.isRegistered(AmazonBannerAdUnitConfiguration.class, isCpmPlatform))
         return;

      AdUnitConfiguration.registerProvider(AmazonBannerAdUnitConfiguration.class, AmazonAdUnitFactory.class);
      AdUnitBase.registerAdViewMapping(AmazonBannerAdUnitConfiguration.class, AmazonAdWrapper.class);

      // Records the SDK package prefix against this configuration type in the registry.
      ProviderRegistry.registerPackages(AmazonBannerAdUnitConfiguration.class, new String[] { "com.amazon.device.ads.legacy" });
   }
}
