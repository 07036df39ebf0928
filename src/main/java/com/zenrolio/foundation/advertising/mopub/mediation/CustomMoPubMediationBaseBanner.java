/*
 * Supplies the server-extra key names "width", "height" and "id", from which
 * MoPubMediationBaseBanner reads a banner's size and ad unit id. Subclasses still supply the ad
 * type and the request.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import com.zenrolio.foundation.diagnostics.Log;

public abstract class CustomMoPubMediationBaseBanner extends MoPubMediationBaseBanner
{
  public static final String AD_HEIGHT_KEY = "height";
  public static final String AD_UNIT_ID_KEY = "id";
  public static final String AD_WIDTH_KEY = "width";

  public CustomMoPubMediationBaseBanner(Log log)
  {
    super(log);
  }

  public String getAdHeightKey()
  {
    return "height";
  }

  public String getAdUnitIdKey()
  {
    return "id";
  }

  public String getAdWidthKey()
  {
    return "width";
  }
}
