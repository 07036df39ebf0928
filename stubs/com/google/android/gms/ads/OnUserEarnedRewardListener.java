/*
 * Stand-in for Google Play services (com.google.android.gms.ads.OnUserEarnedRewardListener), which no registry here serves: the listener told when a rewarded ad grants its reward.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem reward);
}
