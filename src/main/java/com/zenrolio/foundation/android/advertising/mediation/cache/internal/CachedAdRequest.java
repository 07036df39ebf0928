/*
 * Wraps an inner cacheable request so that it can run and finish before anyone listens for its
 * result. start() starts the inner request once. reportReceivedAd and reportFailure record the
 * first outcome and deliver it. A success that arrives with no request listener is stored as
 * pendingAction, and attachListeners runs it later. onSoftTimeout reports a failure if nothing has
 * completed, always detaches the request listener, and destroys the inner request only if it had
 * already completed.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache.internal;

import android.content.Context;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.zenrolio.foundation.datetime.Duration;
import com.zenrolio.foundation.diagnostics.Log;

import system.Action;

public abstract class CachedAdRequest<
   TRequest extends ICacheableAdRequest<TAdRequestListener, TAdUnitListener>,
   TAdRequestListener extends ICachedAdRequestListener,
   TAdUnitListener extends IAdUnitListener>
   implements ICachedAdRequest<TAdRequestListener>
{
   public final Log log;
   /**
    * Uptime at construction, set once by the constructor.
    */
   public final long createdTimeMillis;
   public final String requestKey;
   public final String label;
   public final TRequest cacheableRequest;
   /**
    * Set by the first start() call so that the inner request is started once.
    */
   public boolean startRequested;
   /**
    * Set when the first outcome is delivered; any later report is logged and ignored.
    */
   public boolean completed;
   /**
    * Guards destroyCacheableRequest so that the inner destroy runs once.
    */
   public boolean destroyed;
   /**
    * True from a success that had no listener until attachListeners runs the stored delivery.
    */
   public boolean pending;
   public TAdRequestListener requestListener;
   public IAdProviderStatusListener statusListener;
   /**
    * Delivery held for a success that had no listener, consumed and cleared by attachListeners.
    */
   public Action pendingAction;

   /**
    * Throws NullPointerException for a null requestKey or label before any field is assigned.
    */
   public CachedAdRequest(Log log, Context context, String label, String requestKey, TRequest cacheableRequest)
   {
      if (requestKey == null)
      {
         throw new NullPointerException("requestKey is null for cached request!");
      }
      if (label == null)
      {
         throw new NullPointerException("label is null for cached request!");
      }

      this.log = log;
      this.requestKey = requestKey;
      this.label = label;
      this.cacheableRequest = cacheableRequest;

      createdTimeMillis = Duration.uptimeMillis();
   }

   @Override
   public final String getLabel()
   {
      return label;
   }

   @Override
   public final boolean isStarted()
   {
      return startRequested;
   }

   @Override
   public final boolean isDone()
   {
      return completed;
   }

   @Override
   public final boolean isCompleted()
   {
      // Returns the pending flag, not completed; it is true only while a received ad waits for
      // listeners.
      return pending;
   }

   @Override
   public final void start()
   {
      // Repeated calls are no-ops, so callers may call start on a reused request.
      if (!startRequested)
      {
         startRequested = true;
         cacheableRequest.start();
      }
   }

   @Override
   public final void attachListeners(TAdRequestListener requestListener, IAdProviderStatusListener statusListener)
   {
      // Listeners are replaced even with null. The pending action reads requestListener when it
      // runs, so it uses the listener passed here. For example, an ad arrives with no listener, so
      // it is pending; then attachListeners(L, S) notifies S with received "delayed" and hands the
      // ad to L.
      this.requestListener = requestListener;
      this.statusListener = statusListener;

      if (pendingAction != null)
      {
         pendingAction.Invoke();
         // Cleared only after the action ran, so isCompleted still reports true while the delivery
         // is in progress.
         pending = false;
         pendingAction = null;
      }
   }

   @Override
   public final void onSoftTimeout()
   {
      // A failure with code 0 is reported only when nothing has completed and a listener is
      // attached.
      if (!completed && requestListener != null)
      {
         final String message = "Soft timeout";
         notifyStatus(AdStatus.failed(message));

         if (hasListener())
         {
            requestListener.onAdFailure(0);
         }
      }
      // Detached in every case, so an ad that arrives after the timeout takes the pending path in
      // reportReceivedAd.
      requestListener = null;

      // An uncompleted inner request is kept alive, so a late ad can still be held for the next
      // attachListeners.
      if (completed)
      {
         destroyCacheableRequest();
      }
   }

   public final boolean hasListener()
   {
      return requestListener != null;
   }

   public final void notifyStatus(AdStatus status)
   {
      if (statusListener != null)
      {
         statusListener.onStatusUpdate(status);
      }
   }

   public final void destroyCacheableRequest()
   {
      if (!destroyed)
      {
         destroyed = true;
         cacheableRequest.destroy();
      }
   }

   /**
    * completed is set before the listeners are notified, so a report made again from inside a
    * callback is ignored.
    */
   public void reportFailure(String message)
   {
      if (completed)
      {
         log.warn("Ignoring onAdFailure for '" + label + "' because it is already completed.");
      }
      else
      {
         completed = true;
         notifyStatus(AdStatus.failed(message));

         if (hasListener())
         {
            requestListener.onAdFailure(0);
         }
      }
   }

   /**
    * There are three cases: already completed, which is ignored; a listener attached, which
    * delivers now; or no listener, which stores the delivery for attachListeners.
    */
   public final void reportReceivedAd()
   {
      if (completed)
      {
         log.warn("Ignoring onReceivedAd for '" + label + "' because it is already completed.");
      }
      else if (hasListener())
      {
         notifyStatus(AdStatus.received());
         cacheableRequest.handleReceivedAd(requestListener);
         // Marked completed only after the inner request has handled the ad.
         completed = true;
      }
      else
      {
         notifyStatus(AdStatus.received("pending"));
         // Status "pending" goes to the status listener now; completed stays false until the
         // stored action runs.
         pending = true;

         pendingAction = new Action()
         {
            public void Invoke()
            {
               completed = true;
               notifyStatus(AdStatus.received("delayed"));
               cacheableRequest.handleReceivedAd(requestListener);
            }
         };
      }
   }
}
