/*
 * Creates SDK banner ad units from their configuration, adding the context, execution context and
 * targeting data the factory was constructed with.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.layout.SizeN;

/**
 * One factory serves every configuration of this type; only the configuration's IDs and size
 * change from unit to unit.
 */
public class MillennialAdUnitFactory implements IAdUnitFactory<MillennialBannerAdUnitConfiguration> {
    public final IAdExecutionContext adExecutionContext;
    public final Context context;
    public final IUserTargetingInformation userTargetingInformation;

    public MillennialAdUnitFactory(Context context, IAdExecutionContext iAdExecutionContext, IUserTargetingInformation iUserTargetingInformation) {
        this.context = context;
        this.adExecutionContext = iAdExecutionContext;
        this.userTargetingInformation = iUserTargetingInformation;
    }

    public IAdUnit create(MillennialBannerAdUnitConfiguration millennialBannerAdUnitConfiguration) {
        MillennialBannerAdUnitConfiguration.AdSize adSize = millennialBannerAdUnitConfiguration.getAdSize();
        // The stored context is cast to Activity, so a factory built with any other Context throws
        // ClassCastException here; the configured width and height become the unit's SizeN.
        return MillennialAdUnit.create((Activity) this.context, this.adExecutionContext, millennialBannerAdUnitConfiguration.getSiteId(), millennialBannerAdUnitConfiguration.getAdUnitId(), new SizeN(adSize.getWidth(), adSize.getHeight()), this.userTargetingInformation);
    }
}
