/*
 * Stand-in for the Google Mobile Ads SDK (AdMob): the marker type of the extra parameters an ad
 * request hands to one mediation network. Nothing here builds any.
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
