/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): called when the Ad Inspector closes; the error is
 * null unless it closed because of a failure.
 */
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
