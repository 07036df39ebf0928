package com.syrodex.sdk.ui.mediator;

import android.graphics.Rect;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.RFMAdHandler;

/**
 * Loads and shows one kind of creative ("creative_api" of an ad response) for an ad handler, and
 * reports how that went to its RFMMediatorListener (the ad's UI manager).
 */
public abstract class RFMBaseMediator {

    /** What a mediator reports about the creative it loads and shows. */
    public interface RFMMediatorListener {
        void OnMediatorDidFinishLoadingAd(String mediatorType, Object adObject);

        void OnMediatorDidFailToLoadAd(String errorMessage, boolean doReset);

        void OnMediatorDidDisplayedAd(String requestFrom);

        void OnMediatorDidFailedToDisplayAd(String errorMessage, boolean doReset);

        void OnMediatorWillPresentFullScreenAd(boolean modal);

        void OnMediatorDidPresentFullScreenAd(boolean modal);

        void OnMediatorWillDismissFullScreenAd(boolean modal);

        void OnMediatorDidDismissFullScreenAd(boolean modal);

        void OnMediatorWillDismissInterstitialAd();

        void OnMediatorDidDismissInterstitialAd();

        void OnBrowserDisplay();

        void OnBrowserDismissed();

        void OnMediatorDidResized(int width, int height);

        void OnMediatorResizedAdDismissed();

        void OnMediatorResizedAdFailed(String errorMessage);

        void OnMediatorResponseMessage(String message);

        void onAdTouched();

        void onGestureDetected();

        void onAutoRedirectBlocked(String url);

        void onVideoAdStarted();

        void onVideoAdComplete();
    }

    public RFMMediatorListener mediatorListener;
    public RFMAdHandler adView;

    /**
     * The mediator for a creative kind: "native" for native assets, "vast" for a VAST video; null
     * for a kind this SDK cannot show, so that the next ad of the response is tried.
     */
    public static RFMBaseMediator getMediator(String creativeApi) {
        if (creativeApi == null) {
            return null;
        }
        if ("native".equalsIgnoreCase(creativeApi)) {
            return new NativeApiMediator();
        }
        if ("vast".equalsIgnoreCase(creativeApi) || "vast2".equalsIgnoreCase(creativeApi)) {
            return new VASTApiMediator();
        }
        return null;
    }

    public void init(RFMMediatorListener listener, RFMAdHandler adHandler) {
        this.mediatorListener = listener;
        this.adView = adHandler;
    }

    public RFMAdHandler getRfmAdHandler() {
        return adView;
    }

    /** Starts loading the creative of the response; the outcome goes to the listener. */
    public abstract void loadAd(AdResponse adResponse);

    public abstract void loadAdWithParams(String params);

    /** Shows the loaded creative; false when it cannot. */
    public abstract boolean displayCreative();

    /** Drops the creative and the views it used. */
    public abstract void resetMediatorAdView();

    /** The ad view moved on screen. */
    public void activityAdPositionChanged(Rect rect) {
    }
}
