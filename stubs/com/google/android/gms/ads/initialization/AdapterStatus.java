/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): the initialization state of one adapter.
 */
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    State getInitializationState();

    String getDescription();

    int getLatency();

    enum State {
        NOT_READY,
        READY
    }
}
