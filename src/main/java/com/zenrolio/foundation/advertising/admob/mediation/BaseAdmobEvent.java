/*
 * Turns an AdMob mediated request into a cached ad request, shared by banner and interstitial
 * custom events. initializeRequest must run first: it resolves the mediated helper and its factory
 * from the request keywords, and it refuses the request when no helper is found or the ad stack is
 * paused. requestAdHelper then parses the server parameter as JSON and hands AdHelper a creation
 * helper. That helper's callbacks read timeouts and single-fire flags from the JSON and call back
 * into each subclass's abstract create, cache and find methods. The attached request stays in
 * currentAdRequest until destroy releases it.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.BannerAdMediatorCache;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestCreationHelper;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestListener;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.google.android.gms.ads.mediation.MediationAdRequest;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import system.Action;

public abstract class BaseAdmobEvent<TCacheableAdRequest extends ICacheableAdRequest<TCachedAdRequestListener, TAdUnitListener>, TCachedAdRequest extends ICachedAdRequest<TCachedAdRequestListener>, TCachedAdRequestListener extends ICachedAdRequestListener, TAdUnitListener extends IAdUnitListener, TBidCoordinator>
{
  protected final Log log;
  /**
   * Set by attachAdRequest and cleared by destroy, which the soft timeout handler can also
   * trigger.
   */
  protected TCachedAdRequest currentAdRequest;
  /**
   * Captured at the start of requestAdHelper; until then setCurrentStatus only logs.
   */
  protected IAdProviderStatusListener adProviderStatusListener;
  /**
   * Null until initializeRequest finds it. getBidCoordinator and getExecutionContext dereference
   * it, so calling them earlier throws NullPointerException.
   */
  private IMediatedAdHelper<TBidCoordinator> mediatedAdHelper;
  private IMediatedAdHelperFactory mediatedAdHelperFactory;

  public BaseAdmobEvent(Log log)
  {
    this.log = log;
  }

  /**
   * Reads the helper of any event; the anonymous creation helper in requestAdHelper uses it.
   */
  public static IMediatedAdHelper getMediatedAdHelper(BaseAdmobEvent event)
  {
    return event.mediatedAdHelper;
  }

  public void destroy()
  {
    // The null check means a repeated call, or a call before any request is attached, does
    // nothing.
    if (this.currentAdRequest != null)
    {
      this.currentAdRequest.destroy();
      this.currentAdRequest = null;
    }
  }

  public TBidCoordinator getBidCoordinator()
  {
    return this.mediatedAdHelper.getBidCoordinator();
  }

  public IAdExecutionContext getExecutionContext()
  {
    return this.mediatedAdHelper.getExecutionContext();
  }

  public IMediatedAdHelperFactory getMediatedAdHelperFactory()
  {
    return this.mediatedAdHelperFactory;
  }

  public boolean initializeRequest(MediationAdRequest request, Class<? extends AdUnitConfiguration> adType, String label)
  {
    Set keywords = request.getKeywords();
    this.mediatedAdHelperFactory = AdMobAdMediator.getMediatedAdHelperFactory(keywords);
    this.mediatedAdHelper = AdMobAdMediator.getMediatedAdHelper(keywords, adType, label);
    // A missing helper and a paused stack both return false, so the caller can report failure
    // without starting a load.
    if (this.mediatedAdHelper == null)
    {
      this.log.warn("Did not receive expected keywords for IMediatedAdHelper in admob mediated ad request for '" + label + "'!");
      return false;
    }
    if (this.mediatedAdHelper.isPaused())
    {
      this.log.warn("Skip ad request for " + label + " due to ad stack is paused");
      return false;
    }
    return true;
  }

  public abstract TCacheableAdRequest createAdRequestFormat(IMediatedAdHelper mediatedAdHelper, Context context, JSONObject serverData)
    throws JSONException;

  public abstract TCachedAdRequest cacheAdRequest(Context context, String label, String requestKey, TCacheableAdRequest request);

  public abstract TCachedAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds);

  public abstract TCacheableAdRequest noAdAvailable();

  public void requestAdHelper(final TCachedAdRequestListener adListener, final Context context, final String label, final String serverDataString)
  {
    try
    {
      // A malformed string fails here, before the status listener is read or the cache is touched,
      // and ends in the JSONException handler below.
      final JSONObject serverData = new JSONObject(serverDataString);
      // Read before the creation helper exists, because attachAdRequest passes this listener to
      // every request it attaches.
      this.adProviderStatusListener = this.mediatedAdHelper.getAdProviderStatusListener();
      ICachedAdRequestCreationHelper creationHelper = new ICachedAdRequestCreationHelper<TCacheableAdRequest, TCachedAdRequest>()
      {
        @Override
        public TCachedAdRequest cacheAdRequest(TCacheableAdRequest request)
        {
          return BaseAdmobEvent.this.cacheAdRequest(context, label, getRequestKey(), request);
        }

        @Override
        public TCacheableAdRequest createCacheableAdRequest()
        {
          // A single-fire label is loaded at most once per cache
          if (serverData.optBoolean("singleFire", false))
          {
            // The label is recorded before createAdRequestFormat runs, so a load whose data then
            // fails to parse still counts as its one attempt. A second request for the label
            // reports a failed status and gets the null request.
            if (BannerAdMediatorCache.getCache(context).singleFireLabels.contains(label))
            {
              setCurrentStatus(AdStatus.failed("No fill (single fire)."));
              return BaseAdmobEvent.this.noAdAvailable();
            }
            BaseAdmobEvent.this.log.info("Performing single fire ad load for " + label);
            BannerAdMediatorCache.getCache(context).singleFireLabels.add(label);
          }
          // Parse errors inside the subclass builder are logged with the raw server string and
          // turned into the null request rather than thrown.
          try
          {
            return BaseAdmobEvent.this.createAdRequestFormat(getMediatedAdHelper(BaseAdmobEvent.this), context, serverData);
          }
          catch (JSONException exception)
          {
            BaseAdmobEvent.this.log.errorWithException("CreateAdRequest: Failed to parse server data for admob mediation - " + label + ". (" + (serverDataString == null ? "NULL" : serverDataString) + ")... " + StringHelper.getExceptionDetails(exception), exception);
            return BaseAdmobEvent.this.noAdAvailable();
          }
        }

        @Override
        public TCachedAdRequest findCachedAdRequest()
        {
          return BaseAdmobEvent.this.findCachedAdRequest(context, label, getRequestKey(), getHardTimeoutSeconds());
        }

        @Override
        public TCachedAdRequest findPreviousCompletedRequest()
        {
          // The helper's completed request is cast to the subclass's cached type without a check.
          return (TCachedAdRequest)getMediatedAdHelper(BaseAdmobEvent.this).findCompletedRequest();
        }

        @Override
        public String getLabel()
        {
          return label;
        }

        @Override
        public String getMinVersion()
        {
          return serverData.optString("min_version");
        }

        @Override
        public int getSoftTimeoutSeconds()
        {
          // A missing key gives 5 seconds; for example, {"soft_timeout":8} gives 8.
          return serverData.optInt("soft_timeout", 5);
        }

        @Override
        public void handleSoftTimeout()
        {
          // Only an unloaded request is destroyed, so a request that already holds its ad survives
          // the soft timeout.
          if ((BaseAdmobEvent.this.currentAdRequest != null) && (!BaseAdmobEvent.this.currentAdRequest.isLoaded()))
            BaseAdmobEvent.this.destroy();
        }

        @Override
        public void invokeDelayed(Action action, int delay)
        {
          BaseAdmobEvent.this.getExecutionContext().scheduleOnUiThread(action, delay);
        }

        @Override
        public void onAdapterConfigurationError()
        {
          BaseAdmobEvent.this.log.debug("Adapter not configured properly for " + label);
          // Configuration errors report code 0, and onNoFill reports 3, to the same listener.
          adListener.onAdFailure(0);
        }

        @Override
        public void onNoFill()
        {
          adListener.onAdFailure(3);
        }

        @Override
        public void setCurrentStatus(AdStatus status)
        {
          BaseAdmobEvent.this.setCurrentStatus(status);
        }

        @Override
        public void attachAdRequest(TCachedAdRequest request)
        {
          BaseAdmobEvent.this.currentAdRequest = request;
          BaseAdmobEvent.this.currentAdRequest.setListeners(adListener, BaseAdmobEvent.this.adProviderStatusListener);
          // The helper is told of each attached request; findPreviousCompletedRequest later
          // queries the same helper.
          getMediatedAdHelper(BaseAdmobEvent.this).registerAdRequest(request);
        }

        private String getRequestKey()
        {
          // The raw server parameter string is the cache key, so two events with the same label
          // and identical parameters share an entry.
          return serverDataString;
        }

        private int getHardTimeoutSeconds()
        {
          // A missing key gives 45 seconds, the age past which findCachedAdRequest drops an
          // unfilled banner entry.
          return serverData.optInt("hard_timeout", 45);
        }
      };
      AdHelper.requestCachedAd(this.log, creationHelper);
      return;
    }
    catch (JSONException exception)
    {
      this.log.errorWithException("RequestBannerHelper: Failed to parse server data for admob mediation - " + label + ". (" + (serverDataString == null ? "NULL" : serverDataString) + ")... " + StringHelper.getExceptionDetails(exception), exception);
      adListener.onAdFailure(0);
      return;
    }
    catch (UnsupportedOperationException exception)
    {
      this.log.errorWithException("Failed to create ad - " + label + ".", exception);
      adListener.onAdFailure(0);
    }
  }

  public void setCurrentStatus(AdStatus status)
  {
    // Status goes to the provider listener once requestAdHelper has captured one; otherwise it is
    // only written to the debug log.
    if (this.adProviderStatusListener != null)
    {
      this.adProviderStatusListener.onStatusUpdate(status);
      return;
    }
    this.log.debug(String.valueOf(status));
  }
}
