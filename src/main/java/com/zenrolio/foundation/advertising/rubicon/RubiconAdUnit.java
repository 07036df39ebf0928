/*
 * Adapts one banner wrapper to the generic ad unit base. create builds the wrapper for a request
 * plus a listener adapter bound to that same wrapper, and the constructor hands the wrapper's view
 * and that adapter to the base class. Requests, teardown and search modifiers are all delegated to
 * the wrapper.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.RubiconAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.syrodex.sdk.RFMAdRequest;

public class RubiconAdUnit extends AdUnitBase
{
    public static final Log log;
    public RubiconBannerAdWrapper rubiconAdWrapper;

    static
    {
        log = LogFactory.createLog("RubiconAdUnit");
    }

    public RubiconAdUnit(final RubiconBannerAdWrapper rubiconAdWrapper, final RubiconBannerAdListenerAdapter rubiconBannerAdListenerAdapter)
    {
        // The wrapper's view must already exist when super runs, which is why create builds the
        // wrapper first.
        super(rubiconAdWrapper.getView(), rubiconBannerAdListenerAdapter, RubiconAdUnit.log);
        this.rubiconAdWrapper = rubiconAdWrapper;
    }

    public static RubiconAdUnit create(final Activity activity, final RFMAdRequest rfmAdRequest)
    {
        final RubiconBannerAdWrapper create = RubiconBannerAdWrapper.create(activity, rfmAdRequest);
        return new RubiconAdUnit(create, new RubiconBannerAdListenerAdapter(create));
    }

    @Override
    public void destroyAdView()
    {
        this.rubiconAdWrapper.destroyView();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType()
    {
        return (Class<? extends AdUnitConfiguration>)RubiconAdUnitConfiguration.class;
    }

    @Override
    public String getSearchModifier()
    {
        return this.rubiconAdWrapper.getSearchModifier();
    }

    @Override
    public void internalRequestAd()
    {
        // Loading goes through the wrapper, which holds the SDK view and request.
        this.rubiconAdWrapper.load();
    }
}
