/*
 * Adapts banner ad events to the shared listener base, typed for banner listeners, and registers
 * itself on the given wrapper when constructed so that the wrapper's view reports its events to
 * it.
 */
package com.zenrolio.foundation.advertising.rubicon;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAggregator;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

public class RubiconBannerAdListenerAdapter
    extends RubiconAdListenerAdapterBase<IBannerAdUnitListener>
{
    public RubiconBannerAdListenerAdapter(RubiconBannerAdWrapper adWrapper)
    {
        adWrapper.setViewListener(this);
    }

    @Override
    public IBannerAdUnitListener aggregateListeners(IBannerAdUnitListener oldListener, IBannerAdUnitListener newListener)
    {
        // Combines the listener already held with the newly added one through the banner
        // aggregator.
        return BannerAdUnitListenerAggregator.add(oldListener, newListener);
    }
}
