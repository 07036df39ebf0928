/*
 * Extends the generic listener adapter with dismissed, expired and shown callbacks. Each is
 * forwarded to the current listener only when one is set, so a call made before any listener is
 * added does nothing.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;

public abstract class InterstitialAdUnitListenerAdapterBase extends AdUnitListenerAdapterBase<IInterstitialAdUnitListener>
{
    public void onAdDismissed()
    {
        IInterstitialAdUnitListener listener = getListener();
        if (listener != null)
        {
            listener.onAdDismissed();
        }
    }

    public void onAdExpired()
    {
        IInterstitialAdUnitListener listener = getListener();
        if (listener != null)
        {
            listener.onAdExpired();
        }
    }

    public void onAdShown()
    {
        IInterstitialAdUnitListener listener = getListener();
        if (listener != null)
        {
            listener.onAdShown();
        }
    }

    /**
     * The base class's addListener calls this to merge a new listener with the current one, and
     * the merging is left to InterstitialAdUnitListenerAggregator.add.
     */
    @Override
    public IInterstitialAdUnitListener aggregateListeners(IInterstitialAdUnitListener l1, IInterstitialAdUnitListener l2)
    {
        return InterstitialAdUnitListenerAggregator.add(l1, l2);
    }
}
