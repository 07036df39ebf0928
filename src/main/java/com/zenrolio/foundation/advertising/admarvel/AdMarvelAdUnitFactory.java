package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdMarvelBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

/**
 * Creates AdMarvel banner ad units from a configuration, using the activity and targeting
 * information captured at construction. The configuration's ad unit id is passed on as the
 * AdMarvel site id, together with its partner id and actual ad size.
 */
public class AdMarvelAdUnitFactory implements IAdUnitFactory<AdMarvelBannerAdUnitConfiguration> {
    public final Activity activity;
    public final IUserTargetingInformation userTargetingInformation;

    public AdMarvelAdUnitFactory(final Activity activity,
                               final IUserTargetingInformation userTargetingInformation) {
        this.activity = activity;
        this.userTargetingInformation = userTargetingInformation;
    }

    /**
     * Each call builds a fresh wrapper and unit, so units do not share views.
     */
    @Override
    public IAdUnit create(AdMarvelBannerAdUnitConfiguration adUnitConfiguration) {
        return AdMarvelAdUnit.create(activity,
            adUnitConfiguration.getPartnerId(),
            adUnitConfiguration.getAdUnitId(),
            adUnitConfiguration.getActualAdSize(),
            userTargetingInformation);
    }
}
