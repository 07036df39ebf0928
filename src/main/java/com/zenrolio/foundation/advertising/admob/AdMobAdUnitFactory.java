/*
 * Builds AdMob banner units from configuration objects. It holds the Android context, execution
 * context and banner bid coordinator given once at construction, and it passes those same three
 * objects to every unit it creates.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;

public class AdMobAdUnitFactory implements IAdUnitFactory<AdMobBannerAdUnitConfiguration> {
    private final Context context;
    private final IAdExecutionContext adExecutionContext;
    private final BannerBidCoordinator bidCoordinator;

    public AdMobAdUnitFactory(Context context, IAdExecutionContext adExecutionContext, BannerBidCoordinator bannerBidCoordinator) {
        this.context = context;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bannerBidCoordinator;
    }

    /**
     * Only the ad unit ID and the ad size are read from the configuration. Each call yields a new
     * unit with its own AdView, mediation helper and freshly registered mediation key.
     */
    public IAdUnit create(AdMobBannerAdUnitConfiguration adMobBannerAdUnitConfiguration) {
        return AdMobAdUnit.create(context, adExecutionContext, bidCoordinator, adMobBannerAdUnitConfiguration.getAdUnitId(), adMobBannerAdUnitConfiguration.getAdSize());
    }
}
