/*
 * Binds the generic AdMob event to interstitial types and adds show, which presents whatever
 * request is currently attached. Built requests are wrapped in CachedInterstitialAdRequest but are
 * not added to any shared list. findCachedAdRequest always returns null, so no earlier
 * interstitial is handed back by lookup.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.CachedInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedInterstitialAdRequestListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.NullCacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdmobEventInterstitial extends BaseAdmobEvent<ICacheableInterstitialAdRequest, ICachedInterstitialAdRequest, ICachedInterstitialAdRequestListener, IInterstitialAdUnitListener, InterstitialBidCoordinator>
{
  public BaseAdmobEventInterstitial(Log log)
  {
    super(log);
  }

  public abstract ICacheableInterstitialAdRequest createInterstitialAdRequest(Context context, JSONObject serverData)
    throws JSONException;

  @Override
  public ICachedInterstitialAdRequest cacheAdRequest(Context context, String label, String requestKey, ICacheableInterstitialAdRequest request)
  {
    // Unlike the banner version, nothing is added to a per-context cache.
    return new CachedInterstitialAdRequest(context, label, requestKey, request);
  }

  @Override
  public ICacheableInterstitialAdRequest createAdRequestFormat(IMediatedAdHelper mediatedAdHelper, Context context, JSONObject serverData)
    throws JSONException
  {
    // No size is passed, and the mediated helper argument is not used for interstitials.
    return createInterstitialAdRequest(context, serverData);
  }

  @Override
  public ICachedInterstitialAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds)
  {
    return null;
  }

  @Override
  public ICacheableInterstitialAdRequest noAdAvailable()
  {
    // This shared null request is returned when single-fire blocks a load or the server data fails
    // to parse.
    return NullCacheableInterstitialAdRequest.INSTANCE;
  }

  public void show()
  {
    // Showing only works after attachAdRequest has set a request and before destroy clears it;
    // otherwise a warning is logged and nothing is shown.
    if (this.currentAdRequest != null)
    {
      ((ICachedInterstitialAdRequest)this.currentAdRequest).show();
      return;
    }
    this.log.warn("Received request to show interstitial ad with no current ad request!");
  }
}
