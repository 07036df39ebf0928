/*
 * Wraps one banner RFMAdRequest for prefetching through an RFMFastLane that every instance shares.
 * The lane is rebuilt only when a different Activity is passed in. loadAd marks the request as
 * current on RubiconBannerAdWrapper, then prefetches, and results go to the given listener.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;

import com.zenrolio.foundation.advertising.rubicon.RubiconAdWrapperBase;
import com.zenrolio.foundation.advertising.rubicon.RubiconBannerAdWrapper;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;

public class FastlaneBannerAdLoaderWrapper {

    /**
     * Shared by all banner wrappers and reused while the same Activity keeps creating them.
     */
    public static RFMFastLane rfmFastLane;
    public static Activity initializedActivity;
    public final RFMAdRequest rfmAdRequest;

    public FastlaneBannerAdLoaderWrapper(Activity activity, RFMAdRequest rfmAdRequest) {
        RubiconAdWrapperBase.ensureInitialized();
        this.rfmAdRequest = rfmAdRequest;

        // Activities are compared by reference. A new Activity replaces the shared lane for
        // existing wrappers as well.
        if (activity != initializedActivity) {
            rfmFastLane = new RFMFastLane(activity);
            initializedActivity = activity;
        }
    }

    public void destroy() {
    }

    public String getSearchModifier() {
        return RubiconAdWrapperBase.getSearchModifier(rfmAdRequest);
    }

    public void loadAd(RubiconFastlaneBannerAdListenerAdapter adListenerAdapter) {
        RubiconBannerAdWrapper.setCurrentFastlaneAdRequest(rfmAdRequest);
        rfmFastLane.preFetchAd(rfmAdRequest, adListenerAdapter);
    }
}
