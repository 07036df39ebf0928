/*
 * Ad unit for an Amazon banner that owns an AmazonAdWrapper and its listener adapter. The static
 * create wires a fresh listener and targeting options into a new wrapper. Each request sizes the
 * wrapper to its parent and then loads, and destroy releases the wrapper.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.app.Activity;

import com.amazon.device.ads.legacy.AdSize;
import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

public class AmazonAdUnit extends AdUnitBase
{
   public static final Log log = LogFactory.createLog("AmazonAdUnit");

   /**
    * The same object is given to the base class as its view; it is kept typed here so wrapper-only
    * methods can be called.
    */
   public final AmazonAdWrapper amazonAdViewWrapper;

   public AmazonAdUnit(AmazonAdWrapper amazonAdViewWrapper, AmazonAdListenerAdapter listenerAdapter)
   {
      super(amazonAdViewWrapper, listenerAdapter, log);
      this.amazonAdViewWrapper = amazonAdViewWrapper;
   }

   public static AmazonAdUnit create(Activity rootActivity, AdSize size, String adUnitId, IUserTargetingInformation userTargetingInformation)
   {
      AmazonAdListenerAdapter listenerAdapter = new AmazonAdListenerAdapter();

      AdTargetingOptions targetingOptions = new AdTargetingOptions();
      // A bid price of 0.0 is below the 0.001 threshold, so no floor price is set; only the app id
      // and the geolocation flag are applied.
      AmazonAdWrapper.configureAdTargetingOptions(targetingOptions, adUnitId, 0.0D, userTargetingInformation);

      AmazonAdWrapper adWrapper = AmazonAdWrapper.create(rootActivity, size, listenerAdapter, targetingOptions);

      return new AmazonAdUnit(adWrapper, listenerAdapter);
   }

   @Override
   public void destroyAdView()
   {
      amazonAdViewWrapper.destroy();
   }

   @Override
   public Class<? extends AdUnitConfiguration> getConfigurationClassType()
   {
      return AmazonBannerAdUnitConfiguration.class;
   }

   @Override
   public String getSearchModifier()
   {
      return amazonAdViewWrapper.getSearchModifier();
   }

   @Override
   public void internalRequestAd()
   {
      // Sizing comes first so the view fits the parent's measured space before the load. Without a
      // parent, the size is left as it was.
      amazonAdViewWrapper.setAvailableSpaceAuto();
      amazonAdViewWrapper.loadAd();
   }
}
