package com.zenrolio.foundation.android.advertising.mediation.cache.internal;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

import system.Action;

/**
 * The callbacks that AdHelper.processAdRequest uses to find, create, start and time out a cached
 * request. A minimum version starting with "r" is checked against "9.0" rather than the app
 * version. The soft timeout is turned into milliseconds as seconds times 1000, so 30 schedules
 * 30000 ms.
 */
public interface ICachedAdRequestCreationHelper<
   TCacheableAdRequest extends ICacheableAdRequest,
   TCachedAdRequest extends ICachedAdRequest>
{
   /**
    * Returns the minimum version, optionally prefixed with "r", required for an ad request to be attempted. If not
    * specified, the request is always attempted.
    */
   String getMinVersion();

   /**
    * Returns the label for logging.
    */
   String getLabel();

   /**
    * Called to set the status maintained and updated by the calling code.
    */
   void setCurrentStatus(AdStatus status);

   /**
    * Called if no cacheable ad request could be created.
    */
   void onAdapterConfigurationError();

   /**
    * Called when no ad is available.
    */
   void onNoFill();

   /**
    * Tries to find a previously cached request if possible.
    */
   TCachedAdRequest findCachedAdRequest();

   /**
    * Tries to find a previously completed request if possible.
    */
   TCachedAdRequest findPreviousCompletedRequest();

   /**
    * Creates a new real or null cacheable request.
    */
   TCacheableAdRequest createCacheableAdRequest();

   /**
    * Wraps the cacheable request in a cached request and returns it.
    */
   TCachedAdRequest cacheAdRequest(TCacheableAdRequest cacheableAdRequest);

   /**
    * Invokes a delegate after a delay.
    */
   void invokeDelayed(Action action, int millis);

   /**
    * Returns the timeout in seconds after which a soft timeout is handled.
    */
   int getSoftTimeoutSeconds();

   /**
    * Called to report a soft timeout.
    */
   void handleSoftTimeout();

   /**
    * Called to attach a cached ad request.
    */
   void attachAdRequest(TCachedAdRequest adRequest);
}
