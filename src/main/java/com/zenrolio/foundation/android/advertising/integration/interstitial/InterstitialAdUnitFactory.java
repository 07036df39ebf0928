/*
 * Supplies a dispatcher's interstitial ad units from the controller's configuration. create reads
 * the controller's activity at each call rather than once at construction, so units made after a
 * later start use the newer activity. createStatic needs no activity.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.ContentAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.provider.AdExecutionContext;

/**
 * Makes the ad units of a controller's dispatcher from its configuration, for the activity that
 * last started the controller.
 */
public class InterstitialAdUnitFactory implements ContentAdUnitFactory<InterstitialAdUnit> {
    public final InterstitialAdController controller;
    public final AdExecutionContext adExecutionContext;

    public InterstitialAdUnitFactory(InterstitialAdController controller) {
        this.controller = controller;
        // One AdExecutionContext, wrapping the controller's context, is built here and handed to
        // every unit this factory makes.
        this.adExecutionContext = new AdExecutionContext(controller.executionContext);
    }

    @Override
    public InterstitialAdUnit create() {
        // The activity is null until a start sets it, so a call before any start passes null to
        // the configuration.
        return controller.adConfiguration.createAdUnit(controller.activity, adExecutionContext);
    }

    @Override
    public InterstitialAdUnit createStatic() {
        return controller.adConfiguration.createStaticAdUnit(adExecutionContext);
    }
}
