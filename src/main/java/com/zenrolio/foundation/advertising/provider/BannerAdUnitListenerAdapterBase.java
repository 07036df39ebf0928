/*
 * Adapter base for banner ad units. It forwards collapse and expand callbacks to the current
 * listener, does nothing when there is none, and combines banner listeners through the banner
 * aggregator.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;

public abstract class BannerAdUnitListenerAdapterBase extends AdUnitListenerAdapterBase<IBannerAdUnitListener> {
    public void onAdCollapsed() {
        // Read once into a local so that the null check and the call use the same listener.
        IBannerAdUnitListener bannerAdUnitListener = getListener();
        if (bannerAdUnitListener == null) {
            return;
        }

        bannerAdUnitListener.onAdCollapsed();
    }

    public void onAdExpanded(String adProviderName) {
        IBannerAdUnitListener bannerAdUnitListener = getListener();
        if (bannerAdUnitListener == null) {
            return;
        }

        bannerAdUnitListener.onAdExpanded(adProviderName);
    }

    @Override
    public IBannerAdUnitListener aggregateListeners(IBannerAdUnitListener value1, IBannerAdUnitListener value2) {
        return BannerAdUnitListenerAggregator.add(value1, value2);
    }
}
