/*
 * AdMob custom-event interstitial that turns a JSON server parameter into an Amazon cacheable
 * interstitial request. It uses the "id" key as the unit id and the optional "floor" as the bid
 * price. The same 15-second per-id throttle as the banner adapter applies, with its own static
 * state.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.NullCacheableInterstitialAdRequest;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class AmazonAdmobInterstitialAdapter extends BaseCustomEventInterstitial
{
   public static final Log log = LogFactory.createLog("AmazonAdmobInterstitialAdapter");

   /**
    * Static and separate from the banner adapter's fields, so banner and interstitial requests do
    * not throttle each other.
    */
   public static String lastRequestedAdKey;
   public static long lastRequestTimeMillis;

   public AmazonAdmobInterstitialAdapter()
   {
      super(log);
   }

   @Override
   public ICacheableInterstitialAdRequest createInterstitialAdRequest(Activity rootActivity, JSONObject jsonObject) throws JSONException
   {
      // getString throws JSONException when "id" is missing; unlike the banner adapter, no
      // device-specific key is checked.
      String adUnitId = jsonObject.getString("id");
      long currentTime = Duration.currentTimeMillis();
      // A repeat of the last accepted id within 15000 ms returns the null request without updating
      // the stored time.
      if ((adUnitId.equals(lastRequestedAdKey)) && (currentTime - lastRequestTimeMillis < 15000L))
         return NullCacheableInterstitialAdRequest.INSTANCE;

      lastRequestedAdKey = adUnitId;
      lastRequestTimeMillis = currentTime;

      double bidPrice = jsonObject.optDouble("floor");
      // The request gets the application context rather than the activity.
      Context applicationContext = rootActivity.getApplicationContext();

      return AmazonCacheableInterstitialAdRequest.create(applicationContext, adUnitId, bidPrice, getUserTargetingInformation());
   }

   @Override
   public Class<? extends AdUnitConfiguration> getAdType()
   {
      return AmazonBannerAdUnitConfiguration.class;
   }
}
