/*
 * Banner custom event for MoPub mediation that creates Amazon ad requests from server extras. The
 * base class supplies the extras and the user targeting. This class reads the ad unit ID, the
 * floor price and the 728x90 permission from the extras and passes everything to
 * AmazonCacheableBannerAdRequest.create.
 */
package com.zenrolio.foundation.advertising.amazon;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AmazonBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mopub.mediation.CustomMoPubMediationBaseBanner;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.platformmanagement.AndroidDevice;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import java.util.Map;

public class AmazonMopubAdapter
  extends CustomMoPubMediationBaseBanner
{
  public static final Log log = LogFactory.createLog("AmazonMopubAdapter");
  
  public AmazonMopubAdapter()
  {
    super(log);
  }
  
  private boolean extractAllow728x90(Map<String, String> serverExtras)
  {
    // A missing key gives false. Boolean.parseBoolean accepts only "true" in any case, so "TRUE"
    // yields true while "yes" or "1" yield false.
    return (serverExtras.containsKey("allow728x90")) && (Boolean.parseBoolean(serverExtras.get("allow728x90")));
  }
  
  private double extractFloor(Map<String, String> serverExtras)
  {
    // An absent or unparsable floor yields 0.0. For example, "1.25" gives 1.25, while "abc" logs
    // the exception and falls back to 0.0.
    if (serverExtras.containsKey("floor")) {
      try
      {
        double floor = Double.parseDouble(serverExtras.get("floor"));
        return floor;
      }
      catch (NumberFormatException e)
      {
        log.errorWithException("Error parsing Amazon floor price value", e);
      }
    }
    return 0.0d;
  }
  
  @Override
  public ICacheableBannerAdRequest createAdRequest(Context context, SizeN size, String adUnitId, SizeN adSize)
  {
    Map<String, String> serverExtras = getServerExtras();
    double floor = extractFloor(serverExtras);
    boolean allow728x90 = extractAllow728x90(serverExtras);
    IUserTargetingInformation userTargetingInformation = getUserTargetingInformation();
    return AmazonCacheableBannerAdRequest.create(context, size, adUnitId, adSize, floor, allow728x90, userTargetingInformation);
  }
  
  @Override
  public String extractAdUnitId(Map<String, String> serverExtras)
  {
    String adUnitId = null;
    // On Amazon devices a "kindle_id" entry wins over "id"; elsewhere only "id" is read. If
    // neither key applies, the result is null.
    if ((AndroidDevice.isAmazon()) && (serverExtras.containsKey("kindle_id"))) {
      adUnitId = serverExtras.get("kindle_id");
    } else if (serverExtras.containsKey("id")) {
      adUnitId = serverExtras.get("id");
    }
    return adUnitId;
  }
  
  @Override
  public Class<? extends AdUnitConfiguration> getMediatedAdType()
  {
    // Ties this mediator to the Amazon banner configuration type.
    return AmazonBannerAdUnitConfiguration.class;
  }
}
