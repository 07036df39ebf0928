/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): the SDK's static entry points. This build has no
 * ads SDK: it is never initialized, it keeps the request configuration it is given, and the Ad
 * Inspector cannot open, which it reports through its listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        listener.onAdInspectorClosed(new AdInspectorError(AdInspectorError.ERROR_CODE_FAILED_TO_LOAD,
                "The Ad Inspector is not available in this build", AdRequest.ERROR_DOMAIN));
    }

    /**
     * Completes at once on the calling thread: there are no mediation adapters to start, so the
     * status lists none.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(Collections::emptyMap);
        }
    }

    /** Null until the SDK is initialized, which never happens without the SDK. */
    public static InitializationStatus getInitializationStatus() {
        return null;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /** Without the SDK no ad plays sound, so the muted state has nothing to apply to. */
    public static void setAppMuted(boolean muted) {
    }

    /** Without the SDK no ad plays sound, so the volume has nothing to apply to. */
    public static void setAppVolume(float volume) {
    }
}
