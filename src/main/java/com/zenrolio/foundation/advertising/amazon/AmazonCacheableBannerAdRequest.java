/*
 * Wraps one Amazon banner load as a cacheable request for the mediation cache. create builds the
 * targeting options, a listener adapter and the ad wrapper, and the instance keeps all three so
 * that start loads with the same targeting. Listeners added through addListener receive the SDK's
 * callbacks through the shared adapter. handleReceivedAd hands the wrapper itself to the cache
 * listener, and destroy detaches and releases it.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.layout.SizeN;
import com.mopub.common.util.Views;

public class AmazonCacheableBannerAdRequest
  implements ICacheableBannerAdRequest
{
  /**
   * These are server-extra keys; AmazonMopubAdapter reads the same literal strings when it parses
   * its extras.
   */
  public static final String AD_ALLOW_728x90_KEY = "allow728x90";
  public static final String AD_FLOOR = "floor";
  public static final String AD_UNIT_ID_KEY = "id";
  public static final String AD_UNIT_KINDLE_ID_KEY = "kindle_id";
  public final AmazonAdListenerAdapter adListenerAdapter;
  public final AmazonAdWrapper adWrapper;
  public final AdTargetingOptions adTargetingOptions;
  
  public AmazonCacheableBannerAdRequest(AmazonAdWrapper adWrapper, AmazonAdListenerAdapter adListenerAdapter, AdTargetingOptions adTargetingOptions)
  {
    this.adWrapper = adWrapper;
    this.adListenerAdapter = adListenerAdapter;
    this.adTargetingOptions = adTargetingOptions;
  }
  
  /**
   * The context must be an Activity because it is cast for AmazonAdWrapper.create; any other
   * Context throws ClassCastException. The targeting object is configured before the wrapper is
   * built and is kept for start.
   */
  public static ICacheableBannerAdRequest create(Context context, SizeN containerSize, String adUnitId, SizeN size, double floorPrice, boolean allow728x90, IUserTargetingInformation userTargetingInformation)
  {
    AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
    AmazonAdWrapper.configureAdTargetingOptions(adTargetingOptions, adUnitId, floorPrice, userTargetingInformation);
    AmazonAdListenerAdapter adListenerAdapter = new AmazonAdListenerAdapter();
    AmazonAdWrapper amazonAdWrapper = AmazonAdWrapper.create((Activity)context, adListenerAdapter, size, containerSize, adTargetingOptions, allow728x90);
    return new AmazonCacheableBannerAdRequest(amazonAdWrapper, adListenerAdapter, adTargetingOptions);
  }
  
  @Override
  public void destroy()
  {
    // The wrapper is detached from its view parent and its listener is cleared before destroy, so
    // the SDK no longer reports into the adapter while it is torn down.
    Views.removeFromParent(adWrapper);
    adWrapper.setListener(null);
    adWrapper.destroy();
  }
  
  @Override
  public String getSearchModifier()
  {
    return adWrapper.getSearchModifier();
  }
  
  @Override
  public void start()
  {
    adWrapper.loadAd(adTargetingOptions);
  }
  
  @Override
  public void addListener(IBannerAdUnitListener listener)
  {
    adListenerAdapter.addListener(listener);
  }
  
  @Override
  public void handleReceivedAd(ICachedBannerAdRequestListener listener)
  {
    // The wrapper is the delivered ad, so the cache listener receives the object that displays it.
    listener.onReceivedAd(adWrapper);
  }
}
