/*
 * Factory the ad framework calls to build in-house units. It hands each new InHouseAdUnit the
 * activity and InHouseConfiguration captured at construction.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;

public class InHouseAdUnitFactory implements IAdUnitFactory<InHouseAdUnitConfiguration> {
    private final InHouseConfiguration inHouseConfiguration;
    private final Activity activity;

    public InHouseAdUnitFactory(Activity activity, InHouseConfiguration inHouseConfiguration) {
        this.activity = activity;
        this.inHouseConfiguration = inHouseConfiguration;
    }

    /**
     * Each call returns a new unit with its own frame and listener adapter, while every unit
     * shares the factory's activity and configuration.
     */
    @Override
    public IAdUnit create(InHouseAdUnitConfiguration adUnitDescription) {
        return InHouseAdUnit.create(activity, inHouseConfiguration);
    }
}
