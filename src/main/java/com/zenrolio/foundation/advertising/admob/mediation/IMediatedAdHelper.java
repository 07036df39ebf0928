/*
 * Gives a mediated ad adapter its host's state: execution context, pause flag, mediated ad size,
 * provider status listener and a bid coordinator of generic type, plus registering and finding
 * requests.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.IAdRequestStatus;
import com.google.android.gms.ads.AdSize;

public interface IMediatedAdHelper<TBidCoordinator extends Object> {
   IAdRequestStatus findCompletedRequest();

   IAdProviderStatusListener getAdProviderStatusListener();

   TBidCoordinator getBidCoordinator();

   IAdExecutionContext getExecutionContext();

   AdSize getMediatedAdSize();

   boolean isPaused();

   void registerAdRequest(IAdRequestStatus request);
}
