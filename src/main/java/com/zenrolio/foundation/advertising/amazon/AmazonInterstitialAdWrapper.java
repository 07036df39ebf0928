/*
 * Holds one InterstitialAd and the targeting options used to load it. create makes sure the Amazon
 * SDK is initialized before the InterstitialAd is constructed. loadAd then requests an ad with the
 * stored targeting, and show displays it and reports success to the adapter.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.content.Context;

import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.amazon.device.ads.legacy.ExtendedAdListener;
import com.amazon.device.ads.legacy.HackMobileAdsInfoStore;
import com.amazon.device.ads.legacy.InterstitialAd;

public class AmazonInterstitialAdWrapper
{
  public final AdTargetingOptions adTargetingOptions;
  public final InterstitialAd interstitialAd;
  
  public AmazonInterstitialAdWrapper(Context context, ExtendedAdListener listener, AdTargetingOptions adTargetingOptions)
  {
    interstitialAd = new InterstitialAd(context);
    this.adTargetingOptions = adTargetingOptions;
    // The listener set here receives every SDK callback until destroy clears it.
    interstitialAd.setListener(listener);
  }
  
  public static AmazonInterstitialAdWrapper create(Context context, ExtendedAdListener listener, AdTargetingOptions adTargetingOptions)
  {
    AmazonAdWrapper.ensureInitialized();
    return new AmazonInterstitialAdWrapper(context, listener, adTargetingOptions);
  }
  
  public void destroy()
  {
    interstitialAd.setListener(null);
  }
  
  public String getSearchModifier()
  {
    return AmazonAdWrapper.getSearchModifier(adTargetingOptions);
  }
  
  public boolean loadAd()
  {
    // The retry throttle is reset before every request, and the SDK's boolean from loadAd is
    // returned unchanged.
    HackMobileAdsInfoStore.clearRetryThrottle();
    return interstitialAd.loadAd(adTargetingOptions);
  }
  
  public boolean show(AmazonInterstitialAdListenerAdapter amazonInterstitialAdListenerAdapter)
  {
    // If showAd returns false, no shown event is raised and false is returned.
    boolean didShow = interstitialAd.showAd();
    if (didShow) {
      amazonInterstitialAdListenerAdapter.onAdShown(interstitialAd);
    }
    return didShow;
  }
}
