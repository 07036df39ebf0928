/*
 * Stand-in for Google Play services (com.google.android.gms.ads.OnPaidEventListener), which no registry here serves: the listener of an ad's paid events.
 */
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
