/*
 * Stand-in for Google Play services (com.google.android.gms.appset.AppSetIdInfo), which no registry here serves: the app set ID of this device, which the ad networks ask for.
 */
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
