/*
 * Builds banner ad units from configurations, using the activity and targeting source given at
 * construction. create reads the size, app id and account id from the configuration, builds an SDK
 * request from them and wraps it in a new RubiconAdUnit.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.layout.SizeN;

public class RubiconAdUnitFactory implements IAdUnitFactory<RubiconAdUnitConfiguration>
{
    public final Activity activity;
    public final IUserTargetingInformation userTargetingInformation;

    public RubiconAdUnitFactory(final Activity activity, final IUserTargetingInformation userTargetingInformation)
    {
        this.activity = activity;
        this.userTargetingInformation = userTargetingInformation;
    }

    @Override
    public IAdUnit create(final RubiconAdUnitConfiguration rubiconAdUnitConfiguration)
    {
        final SizeN actualAdSize = rubiconAdUnitConfiguration.getActualAdSize();
        final String appId = rubiconAdUnitConfiguration.getAppId();
        final String accountId = rubiconAdUnitConfiguration.getAccountId();
        // The account id is passed before the app id.
        return (IAdUnit)RubiconAdUnit.create(this.activity, RubiconBannerAdWrapper.createRequest(accountId, appId, actualAdSize, this.userTargetingInformation));
    }
}
