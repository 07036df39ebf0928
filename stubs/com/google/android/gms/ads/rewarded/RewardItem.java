/*
 * Stand-in for Google Play services (com.google.android.gms.ads.rewarded.RewardItem), which no registry here serves: the reward a rewarded ad grants.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
