/*
 * The outer request as AdHelper.processAdRequest uses it: query started or done, start it, attach
 * the listeners that get results, and react to a soft timeout. The label names it in logs.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache.internal;

import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.IAdRequestStatus;

public interface ICachedAdRequest<TListener extends ICachedAdRequestListener> extends IAdRequestStatus
{
   void attachListeners(TListener requestListener, IAdProviderStatusListener statusListener);

   void onSoftTimeout();

   boolean isDone();

   String getLabel();

   boolean isStarted();

   void start();
}
