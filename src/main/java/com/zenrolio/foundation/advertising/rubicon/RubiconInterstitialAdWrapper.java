/*
 * Wraps one SDK interstitial object together with its request. The factory calls the base's
 * ensureInitialized before construction. load requests an ad with the base's request parameters,
 * show asks the SDK to show it, and destroy resets the object. A static slot, separate from the
 * banner wrapper's, holds the current fastlane interstitial request and passes it through
 * updateWinningFastlaneAdRequest when read. signalAdReceived reaches the listener adapter only
 * after setViewListener has attached one.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMInterstitialAd;

public class RubiconInterstitialAdWrapper extends RubiconAdWrapperBase
{
    public RubiconInterstitialAdListenerAdapter adListenerAdapter;
    public final RFMInterstitialAd rfmInterstitialAd;
    /**
     * Shared by every interstitial wrapper; the banner wrapper keeps its own separate slot.
     */
    public static RFMAdRequest currentFastlaneAdRequest;

    public RubiconInterstitialAdWrapper(Context context, RFMAdRequest request)
    {
        super(request);
        rfmInterstitialAd = new RFMInterstitialAd(context);
    }

    public static RubiconInterstitialAdWrapper create(Context context, RFMAdRequest request)
    {
        ensureInitialized();

        return new RubiconInterstitialAdWrapper(context, request);
    }

    public static RFMAdRequest createRequest(String publisherId, String searchModifier, IUserTargetingInformation userTargetingInformation)
    {
        RFMAdRequest request = RubiconAdWrapperBase.createRequest(publisherId, searchModifier, userTargetingInformation);
        // Marks the request as an interstitial on top of the common request fields.
        request.setRFMAdAsInterstitial(true);
        return request;
    }

    public static RFMAdRequest getCurrentFastlaneAdRequest()
    {
        return updateWinningFastlaneAdRequest(currentFastlaneAdRequest);
    }

    public static void setCurrentFastlaneAdRequest(RFMAdRequest value)
    {
        currentFastlaneAdRequest = value;
    }

    public void destroy()
    {
        // Resets the interstitial object, since there is no view to destroy.
        rfmInterstitialAd.reset();
    }

    public void load()
    {
        rfmInterstitialAd.requestRFMAd(getRubiconRequestParams());
    }

    public void setViewListener(RubiconInterstitialAdListenerAdapter listener)
    {
        adListenerAdapter = listener;
        // The adapter is kept for signalAdReceived and is also registered for the SDK's
        // interstitial callbacks.
        rfmInterstitialAd.setRFMInterstitialAdListener(listener);
    }

    public void show()
    {
        rfmInterstitialAd.show();
    }

    @Override
    public void signalAdReceived()
    {
        // Unlike the banner wrapper, no view is passed; the adapter's own signalAdReceived is
        // called instead.
        if(adListenerAdapter != null)
            adListenerAdapter.signalAdReceived();
    }
}
