/*
 * Wraps an SDK interstitial ad for one placement and exposes load, show, listener and destroy
 * calls that forward straight to it. Instances come from create, which first calls
 * FacebookAdWrapper.ensureInitialized, or from the public constructor, which skips that step.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.general.StringHelper;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAdWrapper {
    public final InterstitialAd interstitialAd;
    public final IUserTargetingInformation userTargetingInformation;

    /**
     * Builds the log text for a failed load by joining a fixed prefix with the SDK error's own
     * message; adError must not be null.
     */
    public static String formatFailureMessage(AdError adError) {
        return StringHelper.concat("Failed to receive interstitial ad, error message:", adError.getErrorMessage());
    }

    public FacebookInterstitialAdWrapper(Context context, String placementId, IUserTargetingInformation iUserTargetingInformation) {
        this.userTargetingInformation = iUserTargetingInformation;
        this.interstitialAd = new InterstitialAd(context, placementId);
    }

    /**
     * The SDK initialization check runs before the InterstitialAd is constructed, and the activity
     * serves as its context.
     */
    public static FacebookInterstitialAdWrapper create(Activity activity, String placementId, IUserTargetingInformation iUserTargetingInformation) {
        FacebookAdWrapper.ensureInitialized();
        return new FacebookInterstitialAdWrapper(activity, placementId, iUserTargetingInformation);
    }

    public void destroy() {
        this.interstitialAd.destroy();
    }

    /**
     * Returns the single shared modifier from AdHelper, not a value tied to this placement.
     */
    public String getSearchModifier() {
        return AdHelper.facebookSearchModifier;
    }

    public void requestNewAd() {
        this.interstitialAd.loadAd();
    }

    public void show() {
        this.interstitialAd.show();
    }

    public void setListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAd.setAdListener(interstitialAdListener);
    }
}
