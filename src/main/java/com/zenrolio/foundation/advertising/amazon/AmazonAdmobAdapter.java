/*
 * AdMob custom-event banner that turns a JSON server parameter into an Amazon cacheable banner
 * request. The unit id comes from "kindle_id" on Amazon devices, falling back to "id". A repeat of
 * the last accepted id within 15 seconds gets the null request instead. Sizes are chosen from
 * 600x90 and 320x50 by the configuration's best-size rule.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.NullCacheableBannerAdRequest;
import com.zenrolio.foundation.android.platformmanagement.AndroidDevice;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonAdmobAdapter extends BaseCustomEventBanner
{
   public static final Log log = LogFactory.createLog("AmazonAdmobAdapter");

   public static final SizeN[] CANDIDATE_SIZES = new SizeN[] { BaseAdmobEventBanner.ADSIZE_600x90,
         BaseAdmobEventBanner.ADSIZE_320x50 };

   /**
    * Shared by all instances of this class, so the throttle applies across adapters in the
    * process.
    */
   public static String lastRequestedAdKey;
   public static long lastRequestTimeMillis;

   public AmazonAdmobAdapter()
   {
      super(log);
   }

   private String extractAdUnitId(JSONObject jsonObject) throws JSONException
   {
      String adUnitId = null;
      if (AndroidDevice.isAmazon()) {
         // optString with a null fallback returns null when the key is missing, so the check below
         // falls back to "id".
         adUnitId = jsonObject.optString("kindle_id", null);
      }

      if (adUnitId == null)
         adUnitId = jsonObject.getString("id");

      return adUnitId;
   }

   @Override
   public ICacheableBannerAdRequest createBannerAdRequest(Activity rootActivity, SizeN adExpectedSize, JSONObject jsonObject, SizeN preferredSize) throws JSONException
   {
      String adUnitId = extractAdUnitId(jsonObject);
      long currentTime = Duration.currentTimeMillis();
      // An id accepted at 100000 ms is refused at 110000 (10000 < 15000) and accepted again at
      // 115000. Refused calls leave the stored time unchanged, so the window is not extended.
      if ((adUnitId.equals(lastRequestedAdKey)) && (currentTime - lastRequestTimeMillis < 15000L))
         return NullCacheableBannerAdRequest.INSTANCE;

      lastRequestedAdKey = adUnitId;
      lastRequestTimeMillis = currentTime;

      // A missing "floor" key gives NaN from optDouble; "allow728x90" defaults to false.
      double bidPrice = jsonObject.optDouble("floor");
      return AmazonCacheableBannerAdRequest.create(rootActivity, adExpectedSize, adUnitId,
         preferredSize, bidPrice, jsonObject.optBoolean("allow728x90", false), getUserTargetingInformation());
   }

   @Override
   public Class<? extends AdUnitConfiguration> getAdType()
   {
      return AmazonBannerAdUnitConfiguration.class;
   }

   @Override
   public SizeN[] getCandidateSizes(JSONObject jsonObject)
   {
      return CANDIDATE_SIZES;
   }

   @Override
   public SizeN getDefaultSize()
   {
      return BaseAdmobEventBanner.ADSIZE_320x50;
   }

   @Override
   public SizeN selectBestSize(SizeN sourceSize, SizeN[] candidateSizes)
   {
      return AmazonBannerAdUnitConfiguration.selectBestSize(sourceSize, candidateSizes);
   }
}
