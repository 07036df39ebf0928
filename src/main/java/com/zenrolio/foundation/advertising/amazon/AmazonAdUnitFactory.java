/*
 * Builds AmazonAdUnit instances from banner configurations, using the activity and targeting
 * information given at construction.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.app.Activity;

import com.amazon.device.ads.legacy.AdSize;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

public class AmazonAdUnitFactory implements IAdUnitFactory<AmazonBannerAdUnitConfiguration>
{
   public final Activity activity;
   /**
    * Unlike activity, this field is not final; each unit gets whatever value it holds when create
    * runs.
    */
   public IUserTargetingInformation userTargetingInformation;

   public AmazonAdUnitFactory(Activity rootActivity, IUserTargetingInformation userTargetingInformation)
   {
      this.activity = rootActivity;
      this.userTargetingInformation = userTargetingInformation;
   }

   @Override
   public IAdUnit create(AmazonBannerAdUnitConfiguration adUnitConfiguration)
   {
      AdSize pixelSize;

      AmazonBannerAdUnitConfiguration.AdSize adSize = adUnitConfiguration.getAdSize();
      // The configuration's width and height go to the SDK AdSize unchanged; 320 and 50 give a
      // 320x50 SDK size.
      pixelSize = new AdSize(adSize.getWidth(), adSize.getHeight());

      return AmazonAdUnit.create(activity, pixelSize, adUnitConfiguration.getAdUnitId(), userTargetingInformation);
   }
}
