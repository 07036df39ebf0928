/*
 * Turns SDK interstitial callbacks into calls on the attached interstitial listener, and delegates
 * combining listeners to the interstitial aggregator. It registers itself on the wrapper when
 * constructed. Display and dismissal callbacks are forwarded as shown and dismissed events.
 */
package com.zenrolio.foundation.advertising.rubicon;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAggregator;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMInterstitialAdViewListener;

public class RubiconInterstitialAdListenerAdapter
        extends RubiconAdListenerAdapterBase<IInterstitialAdUnitListener> implements
        RFMInterstitialAdViewListener
{
    public RubiconInterstitialAdListenerAdapter(RubiconInterstitialAdWrapper adWrapper)
    {
        adWrapper.setViewListener(this);
    }

    @Override
    public IInterstitialAdUnitListener aggregateListeners(IInterstitialAdUnitListener oldListener,
                                                          IInterstitialAdUnitListener newListener)
    {
        return InterstitialAdUnitListenerAggregator.add(oldListener, newListener);
    }

    // Interstitial specific events

    @Override
    public void didDisplayAd(RFMAdView adView)
    {
        IInterstitialAdUnitListener listener = getListener();
        // Callbacks that arrive before any listener is added are dropped, not queued.
        if (listener == null)
            return;

        listener.onAdShown();
    }

    @Override
    public void onInterstitialAdDismissed(RFMAdView adView)
    {
        IInterstitialAdUnitListener listener = getListener();
        if (listener == null)
            return;

        listener.onAdDismissed();
    }

    /**
     * The will-dismiss notice is ignored; only the completed dismissal is forwarded.
     */
    @Override
    public void onInterstitialAdWillDismiss(RFMAdView adView)
    {
    }
}
