/*
 * Binds the generic AdMob event to banner types. Built requests are wrapped in
 * CachedBannerAdRequest and appended to the per-context BannerAdMediatorCache. findCachedAdRequest
 * searches that list by label and request key, pruning removed, completed and stale entries as it
 * goes. Subclasses supply only createBannerAdRequest, which receives the size that the mediated
 * helper reports.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.BannerAdMediatorCache;
import com.zenrolio.foundation.android.advertising.mediation.cache.CachedBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICachedBannerAdRequestListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.NullCacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;
import com.google.android.gms.ads.AdSize;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdmobEventBanner extends BaseAdmobEvent<ICacheableBannerAdRequest, ICachedBannerAdRequest, ICachedBannerAdRequestListener, IBannerAdUnitListener, BannerBidCoordinator>
{
  public BaseAdmobEventBanner(Log log)
  {
    super(log);
  }

  public abstract ICacheableBannerAdRequest createBannerAdRequest(Context context, AdSize adSize, JSONObject serverData)
    throws JSONException;

  @Override
  public ICachedBannerAdRequest cacheAdRequest(Context context, String label, String requestKey, ICacheableBannerAdRequest request)
  {
    CachedBannerAdRequest cachedRequest = new CachedBannerAdRequest(context, label, requestKey, request);
    // Appended so that a later request with the same label and key can find it.
    BannerAdMediatorCache.getCache(context).requests.add(cachedRequest);
    return cachedRequest;
  }

  @Override
  public ICacheableBannerAdRequest createAdRequestFormat(IMediatedAdHelper mediatedAdHelper, Context context, JSONObject serverData)
    throws JSONException
  {
    // The banner size comes from the mediated helper, not from the size AdMob passes to
    // requestBannerAd.
    return createBannerAdRequest(context, mediatedAdHelper.getMediatedAdSize(), serverData);
  }

  @Override
  public ICachedBannerAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds)
  {
    // If no cache is registered for the context, nothing was cached, and the search returns null.
    BannerAdMediatorCache cache = (BannerAdMediatorCache)BannerAdMediatorCache.cacheByContext.get(context);
    if (cache == null)
      return null;
    // Removed, completed and timed-out entries are dropped while searching
    Iterator iterator = cache.requests.iterator();
    while (iterator.hasNext())
    {
      CachedBannerAdRequest request = (CachedBannerAdRequest)iterator.next();
      if (request.isRemoved)
      {
        iterator.remove();
        continue;
      }
      // Label and key must both match; entries with other labels are left in place.
      if ((request.label.equals(label)) && (request.requestKey.equals(requestKey)))
      {
        if (request.completed)
        {
          BannerAdMediatorCache.log.debugWithArgs("Removing completed request from cache for '%s'", request.label);
          request.discard();
          iterator.remove();
          continue;
        }
        // Age is counted in whole seconds by integer division and must exceed the hard timeout.
        // With a timeout of 45, an unfilled entry 45.9 seconds old stays and one 46 seconds old is
        // dropped. An entry that already holds an ad is kept at any age.
        if ((int)((Duration.getCurrentTimeMillis() - request.creationTime) / 1000L) > hardTimeoutSeconds && request.ad == null)
        {
          BannerAdMediatorCache.log.debugWithArgs("Removing timed out request from cache for '%s'", request.label);
          request.discard();
          iterator.remove();
          continue;
        }
        BannerAdMediatorCache.log.debugWithArgs("Returning cached request for '%s'", request.label);
        return request;
      }
    }
    return null;
  }

  @Override
  public BannerBidCoordinator getBidCoordinator()
  {
    // Returns the same value as the base; the override only narrows the return type to
    // BannerBidCoordinator.
    return super.getBidCoordinator();
  }

  @Override
  public ICacheableBannerAdRequest noAdAvailable()
  {
    return NullCacheableBannerAdRequest.INSTANCE;
  }
}
