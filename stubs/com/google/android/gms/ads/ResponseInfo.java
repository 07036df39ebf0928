/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): what the server answered for a loaded ad, here the
 * class name of the mediation adapter that served it (null when AdMob served it itself).
 */
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
