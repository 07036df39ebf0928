/*
 * Bundles an ad sequencer with the views it drives, so callers can destroy, pause or resume ads
 * through IAdHost; each of the three calls forwards straight to the sequencer.
 */
package com.zenrolio.foundation.android.viewmanagement;

import android.view.View;

import com.zenrolio.foundation.advertising.IAdHost;
import com.zenrolio.foundation.advertising.IAdSequencer;

public class AdHost implements IAdHost {

    public final View[] views;
    public final IAdSequencer sequencer;

    public AdHost(IAdSequencer sequencer, View... views) {
        this.views = views;
        this.sequencer = sequencer;
    }

    @Override
    public final void destroyAds() {
        sequencer.destroyAds();
    }

    @Override
    public final void pauseAds() {
        sequencer.pauseAds();
    }

    @Override
    public final void resumeAds() {
        sequencer.resumeAds();
    }
}
