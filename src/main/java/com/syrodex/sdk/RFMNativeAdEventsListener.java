package com.syrodex.sdk;

/** Told of what the user does with a registered native ad view. */
public interface RFMNativeAdEventsListener {
    /**
     * Carries no argument; the receiver has to know which ad it registered.
     */
    void onAdWasClicked();
}
