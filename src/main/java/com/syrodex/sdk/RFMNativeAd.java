/*
 * Wraps an RFMNativeAdHandler with hardware acceleration enabled, plus an optional listener.
 * Before each requestRFMAd, the request is marked as non-interstitial, without video, with request
 * type "3". The current listener is handed to the handler just before sending, so a listener set
 * through setNativeAdListener after construction applies from the next request onward. destroy()
 * tears down the handler's ad view and drops the listener.
 */
package com.syrodex.sdk;

import android.content.Context;

public class RFMNativeAd {

    public RFMNativeAdHandler handler;
    public RFMNativeAdListener listener;

    public RFMNativeAd(Context context) {
        // With no listener, requests still go out, but the handler receives a null listener.
        this(context, null);
    }

    public RFMNativeAd(Context context, RFMNativeAdListener listener) {
        initHandler(context);
        this.listener = listener;
    }

    private void initHandler(Context context) {
        if (handler == null) {            
            handler = new RFMNativeAdHandler(context);
            handler.enableHWAcceleration(true);
        }
    }
    
    public RFMNativeAdHandler getHandler(){
        return handler;
    }

    public void destroy() {
        if (handler != null) {
            handler.rfmAdViewDestroy();
        }
        if (listener != null) {
            listener = null;
        }
    }

    public boolean requestRFMAd(RFMNativeAdRequest adRequest) {
        if (handler == null){
            return false;
        }            
        prepareRequest(adRequest);
        // Pushing the listener on every request keeps the handler in step with the latest
        // setNativeAdListener call.
        handler.setRFMAdVListener(listener);
        return handler.requestRFMAd(adRequest);        
    }
    
    private void prepareRequest(RFMNativeAdRequest adRequest){
        // A null request skips preparation but is still passed on to the handler.
        if(adRequest == null){
            return;
        }
        adRequest.setRFMAdAsInterstitial(false);
        adRequest.fetchVideoAds(false);
        adRequest.setRequestType("3");
    }

    public void setNativeAdListener(RFMNativeAdListener listener) {
        this.listener = listener;
    }

    public interface RFMNativeAdListener extends RFMAdListener {
        /** Invoked when an Ad has loaded successfully. */
        void onAdReceived(RFMNativeAdResponse rfmNativeAdResponse);

        /** Invoked when an Ad has failed to load. */
        void onAdFailed(String requestURL, String message);

        /**
         * Redeclared from RFMAdListener with the same signature.
         */
        @Override
        void onAdRequested(String requestURL, boolean requestStatus);
    }

}
