package com.syrodex.sdk;

import android.graphics.Rect;

import java.util.List;

/**
 * Carries one ad handler's request from the server's answer to what is shown: AdManager hands it
 * the response and forwards display, position and reset events to it.
 */
public interface AdUIManager {
    /**
     * The handler whose request this manager carries.
     */
    RFMAdHandler getAdHandler();

    /** Handles the server's answer: the raw body and the ads parsed from it. */
    void processResponse(String responseJson, List<AdResponse> adResponses);

    /** Shows an ad that is ready; false when there is none. */
    boolean displayAd();

    /**
     * rect is the ad's new position within the activity.
     */
    void activityAdPositionChanged(Rect rect);

    void resetAdViews();
}
