/*
 * Configuration for an AdMob banner whose AdSize is either one of three fixed IAB sizes or a smart
 * size built from dp dimensions. Instances are immutable: each reconfigure method returns a new
 * instance with the same ad unit and size but different options.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name="AdMob")
public class AdMobBannerAdUnitConfiguration
  extends MediatorAdUnitConfiguration
{
  public final AdSize adSize;
  
  public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
  {
    this(adUnitId, adSize, AdUnitOptions.Default);
  }
  
  public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions adUnitOptions)
  {
    super(adUnitId, adUnitOptions);
    this.adSize = adSize;
  }
  
  public static AdSize createSmartSize(SizeN adSizeDp)
  {
    // Float dp values are truncated, so 320.9 x 50.5 becomes a 320x50 smart size.
    return new AdSize((int)adSizeDp.width, (int)adSizeDp.height, true);
  }
  
  private SizeN getAdSizeInDp()
  {
    return new SizeN(adSize.getWidth(), adSize.getHeight());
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
    // The comparison is by reference, so only the shared constants match; a separately built new
    // AdSize(320, 50) falls through to "AdMob Unknown".
    if (adSize == AdSize.BannerAd320x50) {
      return "AdMob Banner";
    }
    if (adSize == AdSize.BannerAd468x60) {
      return "AdMob IAB Banner";
    }
    if (adSize == AdSize.BannerAd728x90) {
      return "AdMob IAB Leaderboard";
    }
    if (adSize.isSmart()) {
      return "AdMob Smart Banner";
    }
    return "AdMob Unknown";
  }
  
  @Override
  public AdUnitConfiguration optimizedForSpace(SizeN size)
  {
    SizeN adSizeInDp = getAdSizeInDp();
    // The options are rebuilt around this unit's own dp size rather than the requested space.
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithSize(adSizeInDp));
  }
  
  @Override
  public MediatorAdUnitConfiguration reconfigureWithName(String name)
  {
    // Show rate, soft timeout and fixed size are copied, so only the name changes.
    AdUnitOptions options = new AdUnitOptions(name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
  }
  
  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int thresholdInMilliseconds)
  {
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, thresholdInMilliseconds));
  }
  
  public static class AdSize
  {
    public static final AdSize BannerAd320x50 = new AdSize(320, 50);
    public static final AdSize BannerAd468x60 = new AdSize(468, 60);
    public static final AdSize BannerAd728x90 = new AdSize(728, 90);
    public final int height;
    /**
     * Only createSmartSize sets this to true; the public constructor always passes false.
     */
    public final boolean smart;
    public final int width;
    
    public AdSize(int width, int height)
    {
      this(width, height, false);
    }
    
    private AdSize(int width, int height, boolean smart)
    {
      this.width = width;
      this.height = height;
      this.smart = smart;
    }
    
    public int getHeight()
    {
      return height;
    }
    
    public int getWidth()
    {
      return width;
    }
    
    public boolean isSmart()
    {
      return smart;
    }
  }
}
