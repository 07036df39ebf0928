package com.syrodex.sdk.ui.mediator;

import android.view.View;

/** What RFMActivity shows full screen: builds the creative's view, loads, shows and drops it. */
public interface AdImplementation {
    View createAdView();

    void load();

    void show();

    void destroy();

    /** Whether the back key may close the ad now. */
    boolean allowBackPress();
}
