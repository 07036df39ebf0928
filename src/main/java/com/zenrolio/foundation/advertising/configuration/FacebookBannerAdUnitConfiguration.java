/*
 * Configuration for a Facebook banner identified by one of four symbolic sizes, which are mapped
 * to dp dimensions on demand. The constructor rejects a null size, and reconfiguring returns a new
 * instance with the same unit and size.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name="Facebook")
public class FacebookBannerAdUnitConfiguration
  extends AdUnitConfiguration
{
  public final AdSize adSize;
  
  public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
  {
    this(adUnitId, adSize, AdUnitOptions.Default);
  }
  
  public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions adUnitOptions)
  {
    super(adUnitId, adUnitOptions);
    if (adSize == null) {
      throw new UnsupportedOperationException("Cannot have null ad size");
    }
    this.adSize = adSize;
  }
  
  private SizeN getAdSizeInDp()
  {
    // The mapping is by ordinal: Banner320x50 and BannerHeight50 both give 320x50, BannerHeight90
    // gives 600x90, and BannerInterstitial gives null. Reordering the enum changes this mapping.
    int ordinal = adSize.ordinal();
    if (ordinal != 0)
    {
      if (ordinal != 1)
      {
        if (ordinal != 2) {
          return null;
        }
        return AdUnitConfiguration.ADSIZE_600x90;
      }
      return AdUnitConfiguration.ADSIZE_320x50;
    }
    return AdUnitConfiguration.ADSIZE_320x50;
  }
  
  public static AdSize selectBestSize(SizeN adSizeDp)
  {
    // Only height is considered: a 320x90 space gives BannerHeight90, and anything lower gives
    // BannerHeight50.
    if (adSizeDp.height >= 90.0F) {
      return AdSize.BannerHeight90;
    }
    return AdSize.BannerHeight50;
  }
  
  @Override
  public SizeN getActualAdSize()
  {
    return getAdSizeInDp();
  }
  
  public AdSize getAdSize()
  {
    return adSize;
  }
  
  @Override
  public String getId()
  {
    if (adSize == AdSize.Banner320x50) {
      return "Facebook ad 320x50";
    }
    if (adSize == AdSize.BannerHeight50) {
      return "Facebook ad Height 50";
    }
    if (adSize == AdSize.BannerHeight90) {
      return "Facebook ad Height 90";
    }
    if (adSize == AdSize.BannerInterstitial) {
      return "Facebook ad Interstitial";
    }
    return "Facebook Unknown";
  }
  
  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int thresholdInMilliseconds)
  {
    return new FacebookBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, thresholdInMilliseconds));
  }
  
  public static enum AdSize
  {
    /**
     * Declaration order matters because getAdSizeInDp maps sizes by ordinal.
     */
    Banner320x50,  BannerHeight50,  BannerHeight90,  BannerInterstitial;
    
    private AdSize() {}
  }
}
