package com.syrodex.sdk;

/**
 * Events of a banner or interstitial ad view, sent to the hosting application.
 */
public interface RFMAdViewListener extends RFMAdListener {

    /** Changes of what the ad view shows, beyond received and failed. */
    enum RFMAdViewEvent {
        /**
         * RFMMediationManager sends the first three for full-screen ads and for the in-app
         * browser.
         */
        FULL_SCREEN_AD_DISPLAYED, FULL_SCREEN_AD_WILL_DISMISS, FULL_SCREEN_AD_DISMISSED, AD_CLICKED
    }

    /** An ad arrived and its creative loaded. */
    void onAdReceived(RFMAdView adView);

    /** No ad could be had for the request. */
    void onAdFailed(RFMAdView adView);

    void onAdStateChangeEvent(RFMAdView adView, RFMAdViewEvent event);

    /**
     * After a resized ad closes, the size given is the handler's own width and height.
     */
    void onAdResized(RFMAdView adView, int width, int height);

    /** The ad is on screen. */
    void didDisplayAd(RFMAdView adView);

    /**
     * Sent only once no ad of the response is left to try.
     */
    void didFailedToDisplayAd(RFMAdView adView, String errorMessage);
}
