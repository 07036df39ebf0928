package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnit;

/**
 * Shows and hides ad units in place of the units themselves (DisplayOverrideAdUnitFactory).
 */
public interface IAdUnitDisplay {
    void show(IAdUnit adUnit);

    /**
     * animated chooses whether the unit disappears with an animation.
     */
    void hide(IAdUnit adUnit, boolean animated);
}
