/*
 * Adapts the SDK banner wrapper to the shared AdUnitBase lifecycle. create builds the wrapper from
 * the site and unit IDs and the size, attaches a fresh listener adapter to it, and hands both to
 * the base class. Requests and teardown reach the wrapper through internalRequestAd and
 * destroyAdView.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MillennialBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

public class MillennialAdUnit extends AdUnitBase {
    public static final Log log = LogFactory.createLog("MillennialAdUnit");
    /**
     * Kept with the SDK wrapper type so the overrides can call getAd, destroy and
     * getSearchModifier directly.
     */
    public final MillennialAdWrapper millennialAdWrapper;

    public MillennialAdUnit(MillennialAdWrapper millennialAdWrapper, MillennialAdListenerAdapter millennialAdListenerAdapter) {
        super(millennialAdWrapper, millennialAdListenerAdapter, log);
        this.millennialAdWrapper = millennialAdWrapper;
    }

    public static MillennialAdUnit create(Activity activity, IAdExecutionContext iAdExecutionContext, String siteId, String adUnitId, SizeN sizeN, IUserTargetingInformation iUserTargetingInformation) {
        MillennialAdWrapper wrapper = MillennialAdWrapper.create(activity, iAdExecutionContext, siteId, adUnitId, sizeN, iUserTargetingInformation);
        MillennialAdListenerAdapter millennialAdListenerAdapter = new MillennialAdListenerAdapter();
        // The adapter is attached before the unit exists, so the wrapper and the base class share
        // one listener from the start.
        wrapper.setListener(millennialAdListenerAdapter);
        return new MillennialAdUnit(wrapper, millennialAdListenerAdapter);
    }

    public void destroyAdView() {
        this.millennialAdWrapper.destroy();
    }

    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return MillennialBannerAdUnitConfiguration.class;
    }

    public String getSearchModifier() {
        return this.millennialAdWrapper.getSearchModifier();
    }

    public void internalRequestAd() {
        this.millennialAdWrapper.getAd();
    }

    /**
     * Requests for non-personalized ads are not failed for this provider.
     */
    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }
}
