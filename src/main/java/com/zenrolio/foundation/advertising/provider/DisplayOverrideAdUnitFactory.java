/*
 * Wraps another factory so that each unit it creates shows and hides through the given display
 * instead of itself; every other call still reaches the unit.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.IAdUnitDisplay;

public class DisplayOverrideAdUnitFactory implements IAdUnitFactory {
    private final IAdUnitFactory rawFactory;
    private final IAdUnitDisplay adUnitDisplay;

    public DisplayOverrideAdUnitFactory(IAdUnitFactory rawFactory, IAdUnitDisplay adUnitDisplay) {
        this.rawFactory = rawFactory;
        this.adUnitDisplay = adUnitDisplay;
    }

    @Override
    public IAdUnit create(AdUnitConfiguration adUnitConfiguration) {
        // If the raw factory returns null, null is passed on to the caller.
        final IAdUnit adUnit = rawFactory.create(adUnitConfiguration);
        if (adUnit == null) {
            return null;
        }

        // A local class so that showAd and hideAd can reach both the factory's display and the
        // newly created unit.
        class AdUnitDisplayWrapper extends AdUnitWrapper {

            public AdUnitDisplayWrapper(IAdUnit innerAdUnit) {
                super(innerAdUnit);
            }

            @Override
            public void showAd() {
                // Passes the raw unit, not this wrapper, to the display.
                adUnitDisplay.show(adUnit);
            }

            @Override
            public void hideAd(boolean hide) {
                adUnitDisplay.hide(adUnit, hide);
            }
        }

        return new AdUnitDisplayWrapper(adUnit);
    }
}
