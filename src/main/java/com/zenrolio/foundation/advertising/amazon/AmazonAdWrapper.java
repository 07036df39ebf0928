/*
 * Amazon SDK banner view that carries its own targeting options and can pin its layout size. The
 * create methods pick an SDK ad size, set the app key once per process and attach the listener.
 * setAvailableSpace then scales the view to the given space and locks the size, so later
 * setLayoutParams calls keep it. Each load first clears a retry throttle, then loads with the
 * stored targeting options.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdLayout;
import com.amazon.device.ads.legacy.AdListener;
import com.amazon.device.ads.legacy.AdRegistration;
import com.amazon.device.ads.legacy.AdSize;
import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.amazon.device.ads.legacy.HackMobileAdsInfoStore;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.viewmanagement.layout.AndroidView;
import com.zenrolio.foundation.android.viewmanagement.layout.DeviceIndependentPixelSizer;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.layout.SizeN;

@SuppressLint({ "ViewConstructor" })
public class AmazonAdWrapper extends AdLayout
{
   // Name given to the user targeting information when asking whether geolocation is allowed.
   public static final String PROVIDER_NAME = "AmazonLocationTest";

   // Process-wide flag set by ensureInitialized so the app key is set only once.
   public static boolean initialized;

   public final AdTargetingOptions adTargetingOptions;

   // Once true, setLayoutParams keeps the current width and height instead of the caller's.
   public boolean layoutSizeLocked;

   public AmazonAdWrapper(Activity rootActivity, AdSize adSize, AdListener adListenerAdapter, AdTargetingOptions adTargetingOptions)
   {
      super(rootActivity, adSize);

      this.adTargetingOptions = adTargetingOptions;

      setListener(adListenerAdapter);
      setBackgroundColor(Color.TRANSPARENT);
   }

   // Maps a supported dp size to the matching SDK constant; any other size throws
   // UnsupportedOperationException.
   public static AdSize calculateAdSize(SizeN adSize)
   {
      if (AdUnitConfiguration.ADSIZE_320x50.matches(adSize))
         return AdSize.SIZE_320x50;
      else if (AdUnitConfiguration.ADSIZE_728x90.matches(adSize))
         return AdSize.SIZE_728x90;
      else if (AdUnitConfiguration.ADSIZE_600x90.matches(adSize))
         return AdSize.SIZE_600x90;

      throw new UnsupportedOperationException("Unexpected ad size.");
   }

   public static void configureAdTargetingOptions(AdTargetingOptions options, String adUnitId, double bidPrice, IUserTargetingInformation userTargetingInformation)
   {
      // The floor price goes in millionths, so 0.25 becomes 250000. Prices at or below 0.001,
      // including 0 and NaN, set no floor.
      if (bidPrice > 0.001D)
         options.setFloorPrice((long)(bidPrice * 1000000.0D));

      options.setAdvancedOption("appId", adUnitId);
      // Geolocation is on only when the targeting information allows it for PROVIDER_NAME.
      options.enableGeoLocation(userTargetingInformation.allowLocationForProvider(PROVIDER_NAME));
   }

   public static AmazonAdWrapper create(Activity rootActivity, AdSize adSize, AdListener adListenerAdapter, AdTargetingOptions adTargetingOptions)
   {
      ensureInitialized();
      return new AmazonAdWrapper(rootActivity, adSize, adListenerAdapter, adTargetingOptions);
   }

   public static void ensureInitialized()
   {
      // Runs before each construction through create; later calls find the flag set and do
      // nothing.
      if (!initialized)
      {
         AdRegistration.setAppKey("dummy");
         initialized = true;
      }
   }

   public static String formatFailureMessage(AdError adError)
   {
      return StringHelper.concat(adError.getCode().toString(), " - ", adError.getMessage());
   }

   // Upgrades only the exact ADSIZE_600x90 instance, compared by reference, to 728x90. It does so
   // only when 728x90 fits the limit and the flag is true; any other request is returned
   // unchanged.
   public static SizeN getAdSizeDpToUse(SizeN requestedSize, SizeN limit, boolean pixelLimit)
   {
      SizeN adSizeToUse = requestedSize;
      if ((requestedSize == AdUnitConfiguration.ADSIZE_600x90) &&
         (AdUnitConfiguration.fitsInSpace(AdUnitConfiguration.ADSIZE_728x90, limit)) && (pixelLimit))
      {
         adSizeToUse = AdUnitConfiguration.ADSIZE_728x90;
      }

      return adSizeToUse;
   }

   private void maximizeAdView()
   {
      if (getVisibility() == View.VISIBLE)
         return;

      ViewGroup.LayoutParams layoutParams = getLayoutParams();
      if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
      {
         layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
         layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
         setLayoutParams(layoutParams);
      }
   }

   private void setAvailableSpacePixels(SizeN size)
   {
      AdSize adSize = getAdSize();
      // The space is fitted to the ad's width-over-height ratio, 6.4 for a 320x50 ad, before being
      // applied.
      SizeN actualAdSize = size.fitToAspectRatio((float)adSize.getWidth() / adSize.getHeight());
      AndroidView.applySize(this, actualAdSize);

      // Locking after applying the size makes later setLayoutParams calls keep this width and
      // height.
      layoutSizeLocked = true;
   }

   public String getSearchModifier()
   {
      return getSearchModifier(adTargetingOptions);
   }

   @Override
   public boolean loadAd()
   {
      return loadAd(adTargetingOptions);
   }

   public void setAvailableSpace(SizeN size)
   {
      // Converts the dp size to pixels for this view's context before fitting.
      DeviceIndependentPixelSizer dipSizer = new DeviceIndependentPixelSizer(getContext());
      setAvailableSpacePixels(dipSizer.toPixels(size));
   }

   public void setAvailableSpaceAuto()
   {
      // Uses the parent's measured size, so it only has an effect once the parent has been
      // measured. With no parent, nothing changes.
      View parent = (View)getParent();
      if (parent == null)
         return;

      setAvailableSpacePixels(new SizeN(parent.getMeasuredWidth(), parent.getMeasuredHeight()));
   }

   @Override
   public void setLayoutParams(android.view.ViewGroup.LayoutParams layoutParams)
   {
      // The caller's params object has its width and height overwritten with the current ones;
      // other fields pass through.
      if (layoutSizeLocked)
      {
         ViewGroup.LayoutParams currentParams = getLayoutParams();
         if (currentParams != null)
         {
            layoutParams.height = currentParams.height;
            layoutParams.width = currentParams.width;
         }
      }

      super.setLayoutParams(layoutParams);
   }

   public static String getSearchModifier(AdTargetingOptions targetingOptions)
   {
      // Only the geolocation setting varies; the second argument is always false here.
      return AdHelper.getSearchModifier(targetingOptions.isGeoLocationEnabled(), false);
   }

   @Override
   public boolean loadAd(AdTargetingOptions targetingOptions)
   {
      // Every load, including the no-argument loadAd, clears the retry throttle before the SDK
      // load runs.
      HackMobileAdsInfoStore.clearRetryThrottle();
      return super.loadAd(targetingOptions);
   }

   // The dp size is chosen first, then converted to an SDK size, which throws for unsupported
   // sizes. Only after construction is the available space applied and the size locked.
   public static AmazonAdWrapper create(Activity rootActivity, AdListener adListenerAdapter, SizeN availableSpace, SizeN preferredSize, AdTargetingOptions adTargetingOptions, boolean isAmazonApp)
   {
      SizeN adSizeToUse= getAdSizeDpToUse(preferredSize, availableSpace, isAmazonApp);
      AdSize pixelSize = calculateAdSize(adSizeToUse);

      AmazonAdWrapper adWrapper = create(rootActivity, pixelSize, adListenerAdapter, adTargetingOptions);
      adWrapper.setTag("Amazon Ads");

      adWrapper.setAvailableSpace(availableSpace);

      return adWrapper;
   }
}
