/*
 * Wraps one Amazon interstitial load as a cacheable request. create configures targeting, builds
 * an interstitial listener adapter and the wrapper, and start, handleShowAd and destroy delegate
 * to that wrapper. Unlike the banner request, the loaded ad is not handed out: handleReceivedAd
 * only signals the cache, and the ad is displayed later through handleShowAd. SDK callbacks reach
 * registered listeners through the shared adapter.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.content.Context;

import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;

public class AmazonCacheableInterstitialAdRequest
  implements ICacheableInterstitialAdRequest
{
  public static final String AD_FLOOR = "floor";
  public static final String AD_UNIT_ID_KEY = "id";
  public final AmazonInterstitialAdListenerAdapter adListenerAdapter;
  public final AmazonInterstitialAdWrapper adWrapper;
  
  public AmazonCacheableInterstitialAdRequest(AmazonInterstitialAdWrapper adWrapper, AmazonInterstitialAdListenerAdapter adListenerAdapter)
  {
    this.adWrapper = adWrapper;
    this.adListenerAdapter = adListenerAdapter;
  }
  
  public static ICacheableInterstitialAdRequest create(Context context, String adUnitId, double floorPrice, IUserTargetingInformation userTargetingInformation)
  {
    // The wrapper owns this targeting object and reuses it for every load and for the search
    // modifier.
    AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
    AmazonAdWrapper.configureAdTargetingOptions(adTargetingOptions, adUnitId, floorPrice, userTargetingInformation);
    AmazonInterstitialAdListenerAdapter adListenerAdapter = new AmazonInterstitialAdListenerAdapter();
    AmazonInterstitialAdWrapper amazonInterstitialAdWrapper = AmazonInterstitialAdWrapper.create(context, adListenerAdapter, adTargetingOptions);
    return new AmazonCacheableInterstitialAdRequest(amazonInterstitialAdWrapper, adListenerAdapter);
  }
  
  @Override
  public void destroy()
  {
    // Only the SDK listener is cleared here.
    adWrapper.destroy();
  }
  
  @Override
  public String getSearchModifier()
  {
    return adWrapper.getSearchModifier();
  }
  
  @Override
  public void handleShowAd()
  {
    // Passing the adapter lets the wrapper raise onAdShown only when the SDK reports that the ad
    // was displayed.
    adWrapper.show(adListenerAdapter);
  }
  
  @Override
  public void start()
  {
    adWrapper.loadAd();
  }
  
  @Override
  public void addListener(IInterstitialAdUnitListener listener)
  {
    adListenerAdapter.addListener(listener);
  }
  
  @Override
  public void handleReceivedAd(ICachedInterstitialAdRequestListener listener)
  {
    listener.onReceivedAd();
  }
}
