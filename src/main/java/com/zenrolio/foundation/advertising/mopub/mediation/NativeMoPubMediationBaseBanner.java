/*
 * Points MoPubMediationBaseBanner at the server-extra keys "adWidth", "adHeight" and "adUnitID",
 * and makes the default label the provider name with "Native" appended.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import com.zenrolio.foundation.diagnostics.Log;

public abstract class NativeMoPubMediationBaseBanner extends MoPubMediationBaseBanner
{
  public static final String AD_HEIGHT_KEY = "adHeight";
  public static final String AD_UNIT_ID_KEY = "adUnitID";
  public static final String AD_WIDTH_KEY = "adWidth";

  public NativeMoPubMediationBaseBanner(Log log)
  {
    super(log);
  }

  public String getAdHeightKey()
  {
    return "adHeight";
  }

  public String getAdUnitIdKey()
  {
    return "adUnitID";
  }

  public String getAdWidthKey()
  {
    return "adWidth";
  }

  /**
   * getLabel uses this only when the server sent no nonempty "label" extra.
   */
  public String getDefaultLabel()
  {
    return super.getDefaultLabel() + "Native";
  }
}
