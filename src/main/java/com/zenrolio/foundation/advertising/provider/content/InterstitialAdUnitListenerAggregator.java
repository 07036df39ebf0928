/*
 * Extends the generic listener aggregator with the three interstitial-only callbacks. The shared
 * callbacks (click, failure, received ad, leave application, provider status) must come from the
 * base, since this concrete class does not override them. Each override here walks
 * getAdUnitListeners() and makes the same call on every entry.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAggregator;

/**
 * Several interstitial listeners behind one: each callback goes to all of them in the order they
 * were added.
 */
public class InterstitialAdUnitListenerAggregator extends AdUnitListenerAggregator<IInterstitialAdUnitListener> implements IInterstitialAdUnitListener {

    /**
     * Delegates to the generic add and names this class, so the listener it returns can also take
     * the interstitial callbacks.
     */
    public static IInterstitialAdUnitListener add(IInterstitialAdUnitListener existingListener, IInterstitialAdUnitListener newListener) {
        return AdUnitListenerAggregator.add(InterstitialAdUnitListenerAggregator.class, existingListener, newListener);
    }

    @Override
    public void onAdDismissed() {
        // An exception thrown by one listener leaves this loop, so the listeners after it miss the
        // call.
        for (IInterstitialAdUnitListener listener : getAdUnitListeners()) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onAdExpired() {
        for (IInterstitialAdUnitListener listener : getAdUnitListeners()) {
            listener.onAdExpired();
        }
    }

    @Override
    public void onAdShown() {
        for (IInterstitialAdUnitListener listener : getAdUnitListeners()) {
            listener.onAdShown();
        }
    }
}
