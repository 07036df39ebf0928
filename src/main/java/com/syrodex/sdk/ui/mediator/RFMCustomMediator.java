/*
 * loadAd reads the adapter class name from the response's mediation partner info, builds the
 * adapter by reflection, passes it this mediator's listener and ad handler, and forwards the
 * response. Later calls are forwarded to the adapter while one exists and do nothing otherwise.
 * resetMediatorAdView drops the adapter, so a new loadAd is needed before anything can be shown
 * again.
 */
package com.syrodex.sdk.ui.mediator;

import android.graphics.Rect;

import com.syrodex.sdk.AdResponse;
import com.syrodex.util.RFMLog;

/**
 * Mediator for a mediation partner's ad ("mp" creative): the response names the partner's adapter
 * class, a mediator the app carries; this one builds it by name and hands it the ad. When the app
 * carries no such adapter, the load fails and the next ad is tried.
 */
public class RFMCustomMediator extends RFMBaseMediator {
    public static final String LOG_TAG = "RFMCustomMediator";

    public RFMBaseMediator partnerMediator;

    public RFMCustomMediator() {
        super();
    }

    @Override
    public void loadAd(AdResponse adResponse) {
        String adapterClassname = null;
        if (adResponse != null && adResponse.getMediationPartnerInfo() != null) {
            adapterClassname = adResponse.getMediationPartnerInfo().getAdapterClassname();
        }
        partnerMediator = createPartnerMediator(adapterClassname);
        if (partnerMediator == null) {
            RFMMediatorListener listener = mediatorListener;
            if (listener != null) {
                // The message names the class, e.g. "Mediation adapter not available: null" when
                // the response had no partner info.
                listener.OnMediatorDidFailToLoadAd("Mediation adapter not available: " + adapterClassname, false);
            }
            return;
        }
        // init must come before loadAd, since the adapter reports its load outcome straight to
        // this mediator's listener, not through this class.
        partnerMediator.init(mediatorListener, adView);
        partnerMediator.loadAd(adResponse);
    }

    @Override
    public void loadAdWithParams(String params) {
        if (partnerMediator != null) {
            partnerMediator.loadAdWithParams(params);
        }
    }

    @Override
    public boolean displayCreative() {
        return partnerMediator != null && partnerMediator.displayCreative();
    }

    @Override
    public void resetMediatorAdView() {
        if (partnerMediator != null) {
            partnerMediator.resetMediatorAdView();
            partnerMediator = null;
        }
    }

    @Override
    public void activityAdPositionChanged(Rect rect) {
        if (partnerMediator != null) {
            partnerMediator.activityAdPositionChanged(rect);
        }
    }

    private static RFMBaseMediator createPartnerMediator(String classname) {
        if (classname == null || classname.length() == 0) {
            return null;
        }
        try {
            Class<?> type = Class.forName(classname);
            // A class that is not an RFMBaseMediator is refused here instead of failing on the
            // cast below.
            if (!RFMBaseMediator.class.isAssignableFrom(type)) {
                return null;
            }
            // Needs an accessible no-argument constructor; any reflection failure, a missing class
            // included, is caught below and gives null.
            return (RFMBaseMediator) type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d(LOG_TAG, "mediation", "Cannot build mediation adapter " + classname + ": " + e);
            }
            return null;
        }
    }
}
