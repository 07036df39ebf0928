/*
 * Contract for the inner request that CachedAdRequest drives: start and destroy it, register ad
 * unit listeners on it, and hand a received ad to a request listener.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache.internal;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

public interface ICacheableAdRequest<TAdRequestListener extends ICachedAdRequestListener, TAdUnitListener extends IAdUnitListener>
{
   void start();

   void destroy();

   void addListener(TAdUnitListener adUnitListener);

   void handleReceivedAd(TAdRequestListener requestListener);
}
