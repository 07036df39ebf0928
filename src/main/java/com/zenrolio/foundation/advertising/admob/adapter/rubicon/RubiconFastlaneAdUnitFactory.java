/*
 * Builds RubiconFastlaneAdUnit instances from RubiconFastlaneAdUnitConfiguration;
 * RubiconAdmobMediation maps this factory in ProviderRegistry. The Activity, execution context,
 * bid coordinator and targeting are fixed at construction and shared by every unit the factory
 * creates. Each create call builds a fresh RFMAdRequest from the configuration and wraps it in a
 * new unit.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.RubiconFastlaneAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.rubicon.RubiconBannerAdWrapper;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconFastlaneAdUnitFactory implements IAdUnitFactory<RubiconFastlaneAdUnitConfiguration> {

    public final Activity activity;
    public final IAdExecutionContext adExecutionContext;
    public final BannerBidCoordinator bidCoordinator;
    public final IUserTargetingInformation userTargetingInformation;

    public RubiconFastlaneAdUnitFactory(
            Activity activity,
            IAdExecutionContext adExecutionContext,
            BannerBidCoordinator bidCoordinator,
            IUserTargetingInformation userTargetingInformation) {

        this.activity = activity;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public IAdUnit create(RubiconFastlaneAdUnitConfiguration configuration) {
        // The request combines the account id, ad unit id and actual ad size with the same
        // targeting object, which is passed on every call.
        RFMAdRequest rfmAdRequest = RubiconBannerAdWrapper.createRequest(
                configuration.getAccountId(),
                configuration.getAdUnitId(),
                configuration.getActualAdSize(),
                userTargetingInformation);

        // Each unit gets its own loader wrapper and listener, but all of them register bids with
        // the one shared BannerBidCoordinator.
        return RubiconFastlaneAdUnit.create(activity, adExecutionContext, bidCoordinator, rfmAdRequest);
    }
}
