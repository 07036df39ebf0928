package com.syrodex.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner ad view that an application puts in its layout. It asks for ads through its
 * RFMAdHandler and shows the creative that comes back inside itself; events go to the
 * RFMAdViewListener set on it.
 */
public class RFMAdView extends FrameLayout {

    public final RFMAdHandler adHandler;

    public RFMAdView(Context context) {
        // Delegates so both constructors build the handler in one place.
        this(context, null);
    }

    public RFMAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The handler is handed this view, so the ads it loads are shown inside it.
        adHandler = new RFMAdHandler(context, null, this);
        // Density is read once, here; a later density change is not passed on to the handler.
        adHandler.setDensity(context.getResources().getDisplayMetrics().density);
    }

    public RFMAdHandler getAdHandler() {
        return adHandler;
    }

    public void setRFMAdViewListener(RFMAdViewListener listener) {
        adHandler.setRFMAdViewListener(listener);
    }

    /** Asks for a banner; false when the request was refused (the listener hears why). */
    public boolean requestRFMAd(RFMAdRequest adRequest) {
        return adHandler.requestRFMAd(adRequest);
    }

    /** Asks for a banner that is kept until showCachedAd. */
    public boolean requestCachedRFMAd(RFMAdRequest adRequest) {
        return adHandler.requestCachedRFMAd(adRequest);
    }

    /**
     * The handler decides whether a cached ad can be shown; a refusal can come back as
     * RFMException.
     */
    public boolean showCachedAd() throws RFMException {
        return adHandler.showCachedAd();
    }

    public RFMAdRequest getAdRequest() {
        return adHandler.getAdRequest();
    }

    /** Drops the ad and everything the view holds for it. */
    public void rfmAdViewDestroy() {
        adHandler.rfmAdViewDestroy();
    }
}
