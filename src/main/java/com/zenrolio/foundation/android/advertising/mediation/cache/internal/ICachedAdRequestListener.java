/*
 * Receives a failure as an integer code; CachedAdRequest always passes 0.
 */
package com.zenrolio.foundation.android.advertising.mediation.cache.internal;

public interface ICachedAdRequestListener
{
   void onAdFailure(int valueOfCode);
}
