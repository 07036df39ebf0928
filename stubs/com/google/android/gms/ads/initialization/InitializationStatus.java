/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): the initialization state of each mediation
 * adapter, by adapter class name.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
