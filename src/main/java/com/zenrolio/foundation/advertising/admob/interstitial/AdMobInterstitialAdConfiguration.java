/*
 * Configures AdMob interstitials. The constructor hands the unit id, the poststitial flag, the
 * frequency cap and the expiry to the base class, and createAdUnit builds an AdMob interstitial
 * unit for the given activity and execution context.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfiguration;

/**
 * An interstitial served by AdMob under one ad unit id.
 */
public class AdMobInterstitialAdConfiguration extends InterstitialAdConfiguration {

    public AdMobInterstitialAdConfiguration(String adUnitId, boolean isPoststitial, int frequencyCapSeconds, int expireSeconds) {
        super(adUnitId, isPoststitial, frequencyCapSeconds, expireSeconds);
    }

    @Override
    public InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext adExecutionContext) {
        // The id is read once into a final local so that the anonymous subclass can return it from
        // getAdUnitId.
        final String adUnitId = getAdUnitId();
        return new AdMobInterstitialAdUnit(activity, adExecutionContext, isPoststitial()) {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }
        };
    }
}
