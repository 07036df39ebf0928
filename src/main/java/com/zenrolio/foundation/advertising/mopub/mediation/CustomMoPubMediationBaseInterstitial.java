/*
 * Tells MoPubMediationBaseInterstitial to read the ad unit id from the server extra "id".
 * Subclasses supply everything else.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import com.zenrolio.foundation.diagnostics.Log;

public abstract class CustomMoPubMediationBaseInterstitial extends MoPubMediationBaseInterstitial
{
  public CustomMoPubMediationBaseInterstitial(Log log)
  {
    super(log);
  }

  public String getAdUnitIdKey()
  {
    return "id";
  }
}
