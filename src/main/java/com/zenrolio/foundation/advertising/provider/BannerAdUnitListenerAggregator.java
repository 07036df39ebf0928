/*
 * Lets a banner ad unit keep a single listener field. add combines an existing listener with a new
 * one through the shared aggregator base, and each callback here loops over the listeners it
 * holds.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAggregator;

/**
 * Several banner listeners behind one: each callback goes to all of them in the order they were
 * added.
 */
public class BannerAdUnitListenerAggregator extends AdUnitListenerAggregator<IBannerAdUnitListener> implements IBannerAdUnitListener {

    /**
     * Passes this class to the shared add, so any aggregator it builds is a banner one.
     */
    public static IBannerAdUnitListener add(IBannerAdUnitListener existingListener, IBannerAdUnitListener newListener) {
        return AdUnitListenerAggregator.add(BannerAdUnitListenerAggregator.class, existingListener, newListener);
    }

    @Override
    public void onAdCollapsed() {
        // The loop makes no catch, so an exception from one listener stops the ones after it.
        for (IBannerAdUnitListener listener : getAdUnitListeners()) {
            listener.onAdCollapsed();
        }
    }

    @Override
    public void onAdExpanded(String adProviderName) {
        for (IBannerAdUnitListener listener : getAdUnitListeners()) {
            listener.onAdExpanded(adProviderName);
        }
    }
}
