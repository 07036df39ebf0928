/*
 * Bridges the Amazon legacy ad SDK's banner callbacks to the shared banner listener base.
 */
package com.zenrolio.foundation.advertising.amazon;

import com.amazon.device.ads.legacy.Ad;
import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdListener;
import com.amazon.device.ads.legacy.AdProperties;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

public class AmazonAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements AdListener
{
   @Override
   public void onAdCollapsed(Ad ad)
   {
   }

   @Override
   public void onAdDismissed(Ad ad)
   {
   }

   /**
    * An expansion counts as both a click and an expansion, reported in that order; collapse and
    * dismiss are ignored.
    */
   @Override
   public void onAdExpanded(Ad ad)
   {
      onAdClicked();
      onAdExpanded();
   }

   @Override
   public void onAdFailedToLoad(Ad ad, AdError error)
   {
      // The failure text is the error code and message joined by " - ".
      onAdFailure(AmazonAdWrapper.formatFailureMessage(error));
   }

   @Override
   public void onAdLoaded(Ad ad, AdProperties props)
   {
      onReceivedAd();
   }
}
