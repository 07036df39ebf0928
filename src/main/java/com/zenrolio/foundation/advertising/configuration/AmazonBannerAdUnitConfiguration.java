/*
 * Configuration for an Amazon banner in one of three fixed sizes, with static helpers that pick a
 * size for a given space. The annotation declares a required display time of 30. Reconfiguring
 * always yields a new instance with the same unit and size.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.layout.SizeN;

@AdUnitProvider(name="Amazon", requiredDisplayTime=30)
public class AmazonBannerAdUnitConfiguration
  extends AdUnitConfiguration
{
  public final AdSize adSize;
  
  public AmazonBannerAdUnitConfiguration(String adUnitId, AdSize adSize)
  {
    this(adUnitId, adSize, AdUnitOptions.Default);
  }
  
  public AmazonBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions adUnitOptions)
  {
    super(adUnitId, adUnitOptions);
    // A null size is rejected here, so getActualAdSize and getId can read it without checks.
    if (adSize == null) {
      throw new UnsupportedOperationException("Cannot have null ad size");
    }
    this.adSize = adSize;
  }
  
  public static AdSize bestSizeFor(SizeN constraint)
  {
    // For example, a 540x90 space gives 600x90, 500x90 gives 320x50, and 700x60 gives 320x50
    // because the height test fails.
    if ((constraint.height >= 90.0F) && (constraint.width >= 533.0F)) {
      return AdSize.AD_SIZE_600x90;
    }
    return AdSize.AD_SIZE_320x50;
  }
  
  // Among the 90dp-high sizes, moves toward the one whose width best matches the available width;
  // falls back to the generic selection when none applies.
  public static SizeN selectBestSize(SizeN constraint, SizeN... sizes)
  {
    // Trace with sizes 320x50, 600x90 and 728x90: a 700x90 space picks 600x90 first and keeps it
    // because 728 is not below 700, while an 800x90 space moves on to 728x90. When growing, a
    // width equal to the constraint's width is not accepted.
    if (constraint.height >= 90.0F)
    {
      int count = sizes.length;
      SizeN bestSize = null;
      int index = 0;
      while (index < count)
      {
        SizeN size = sizes[index];
        if (size.height == 90.0F) {
          if ((bestSize != null) && (!(bestSize.width < size.width) || !(size.width < constraint.width)))
          {
            if ((bestSize.width > size.width) && (size.width > constraint.width)) {
              bestSize = size;
            }
          }
          else {
            bestSize = size;
          }
        }
        index++;
      }
      if (bestSize != null) {
        return bestSize;
      }
    }
    // This is reached when the space is less than 90 high or no 90-high size was given.
    return AdUnitConfiguration.selectBestSize(constraint, sizes);
  }
  
  @Override
  public SizeN getActualAdSize()
  {
    return new SizeN(adSize.width, adSize.height);
  }
  
  public final AdSize getAdSize()
  {
    return adSize;
  }
  
  @Override
  public String getId()
  {
    return StringHelper.concat("Amazon ", new Object[] { Integer.valueOf(adSize.getWidth()), "x", Integer.valueOf(adSize.getHeight()) });
  }
  
  @Override
  public AdUnitConfiguration optimizedForSpace(SizeN constraint)
  {
    // The space is reshaped to the ad's aspect ratio, about 6.67 (600/90) for the middle size,
    // before it becomes the fixed size in the options.
    constraint = constraint.withAspectRatio(adSize.getAspectRatio());
    return new AmazonBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithSize(constraint));
  }
  
  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int thresholdInMilliseconds)
  {
    return new AmazonBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, thresholdInMilliseconds));
  }
  
  public static enum AdSize
  {
    AD_SIZE_320x50(320, 50),
    AD_SIZE_600x90(600, 90),
    AD_SIZE_728x90(728, 90);
    
    public int height;
    public int width;
    
    private AdSize(int width, int height) {
	    this.width = width;
	    this.height = height;
    }
    
    public float getAspectRatio()
    {
      // Float division keeps the fraction, so 320/50 gives 6.4.
      return (float)width / height;
    }
    
    public final int getHeight()
    {
      return height;
    }
    
    public final int getWidth()
    {
      return width;
    }
  }
}
