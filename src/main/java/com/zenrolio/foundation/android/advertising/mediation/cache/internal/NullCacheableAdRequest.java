/*
 * An inner request whose methods all do nothing, so it never starts, delivers or releases
 * anything. AdHelper.processAdRequest treats an instance of it as no fill and returns before
 * caching or attaching it.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache.internal;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

public abstract class NullCacheableAdRequest<TAdRequestListener extends ICachedAdRequestListener, TAdUnitListener extends IAdUnitListener>
   implements ICacheableAdRequest<TAdRequestListener, TAdUnitListener>
{
   @Override
   public final void start()
   {
   }

   @Override
   public final void destroy()
   {
   }

   @Override
   public final void addListener(TAdUnitListener adUnitListener)
   {
   }

   @Override
   public final void handleReceivedAd(TAdRequestListener requestListener)
   {
   }
}
