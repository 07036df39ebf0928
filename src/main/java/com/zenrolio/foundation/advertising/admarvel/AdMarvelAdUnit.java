/*
 * Adapts an AdMarvel banner view to the common ad unit base. create builds the wrapper
 * (initializing the SDK on first use), sizes it, attaches a listener adapter and hands both to the
 * base. Ad requests, the search modifier and cleanup are delegated to the wrapper. pause and
 * resume run the base behaviour first, then forward to the SDK view.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.zenrolio.foundation.advertising.configuration.AdMarvelBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

public class AdMarvelAdUnit extends AdUnitBase {
    public final static Log log = LogFactory.createLog("AdMarvelAdUnit");
    /**
     * Kept with its concrete type so AdMarvel-specific calls such as cleanup, pause and resume can
     * be made on it.
     */
    public final AdMarvelAdWrapper adMarvelAdWrapper;

    public AdMarvelAdUnit(final AdMarvelAdWrapper adWrapper,
                          final AdMarvelAdListenerAdapter adapter) {
        super(adWrapper, adapter, log);
        this.adMarvelAdWrapper = adWrapper;
    }

    public static AdMarvelAdUnit create(final Activity activity,
                                        final String partnerId,
                                        final String siteId,
                                        final SizeN actualAdSize,
                                        final IUserTargetingInformation userTargetingInformation) {
        final AdMarvelAdWrapper adWrapper =
            AdMarvelAdWrapper.create(activity, partnerId, siteId,
                userTargetingInformation);

        AdHelper.applyAdSize(adWrapper, actualAdSize);

        // Constructing the adapter registers it as the wrapper's AdMarvel listener, so view events
        // reach the base from here on.
        final AdMarvelAdListenerAdapter adapter = new AdMarvelAdListenerAdapter(adWrapper);
        return new AdMarvelAdUnit(adWrapper, adapter);
    }

    @Override
    public void destroyAdView() {
        adMarvelAdWrapper.cleanup();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return AdMarvelBannerAdUnitConfiguration.class;
    }

    @Override
    public String getSearchModifier() {
        return adMarvelAdWrapper.getSearchModifier();
    }

    @Override
    public void internalRequestAd() {
        adMarvelAdWrapper.requestNewAd();
    }

    @Override
    public void pause() {
        super.pause();
        // The cast assumes the view's context is an Activity, which holds for wrappers built
        // through create.
        adMarvelAdWrapper.pause((Activity) adMarvelAdWrapper.getContext());
    }

    @Override
    public void resume() {
        super.resume();
        adMarvelAdWrapper.resume((Activity) adMarvelAdWrapper.getContext());
    }
}
