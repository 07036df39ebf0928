/*
 * Translates Amazon SDK interstitial callbacks into the base listener's events for load success,
 * failure, dismissal, expiry and shown. An expanded ad counts as a click, while collapse and
 * resize are ignored.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.graphics.Rect;

import com.amazon.device.ads.legacy.Ad;
import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdProperties;
import com.amazon.device.ads.legacy.ExtendedAdListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;

public class AmazonInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase
  implements ExtendedAdListener
{
  @Override
  public void onAdCollapsed(Ad ad) {}
  
  @Override
  public void onAdDismissed(Ad ad)
  {
    onAdDismissed();
  }
  
  @Override
  public void onAdExpanded(Ad ad)
  {
    onAdClicked();
  }
  
  @Override
  public void onAdExpired(Ad ad)
  {
    onAdExpired();
  }
  
  @Override
  public void onAdFailedToLoad(Ad ad, AdError error)
  {
    // AmazonAdWrapper.formatFailureMessage turns the SDK error into text before it is reported.
    onAdFailure(AmazonAdWrapper.formatFailureMessage(error));
  }
  
  @Override
  public void onAdLoaded(Ad ad, AdProperties adProperties)
  {
    onReceivedAd();
  }
  
  @Override
  public void onAdResized(Ad ad, Rect rect) {}
  
  /**
   * AmazonInterstitialAdWrapper.show calls this after showAd returns true.
   */
  public void onAdShown(Ad ad)
  {
    onAdShown();
  }
}
