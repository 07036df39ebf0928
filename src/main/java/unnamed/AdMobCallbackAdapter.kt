package unnamed

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdView
import com.zenrolio.foundation.advertising.admob.rewarded.AdMobRewardedAdUnit

/**
 * The AdMob listener roles that CallbackAdapter held: a rewarded ad's reward goes to its ad unit,
 * a banner's paid event to its view. Kept apart so that CallbackAdapter's other roles do not wait
 * for the AdMob rewarded and revenue classes.
 */
class AdMobCallbackAdapter(
    val callback: Any?,
    val i: Int,
) : OnPaidEventListener, OnUserEarnedRewardListener {

    /**
     * The cast throws ClassCastException unless callback is an AdMobRewardedAdUnit. i is never
     * read, so nothing checks the role.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        (callback as AdMobRewardedAdUnit).onUserEarnedReward(reward)
    }

    override fun onPaidEvent(paidEvent: AdValue) {
        // Here callback must be an AdMobBannerAdView; any other object fails the cast.
        AdMobBannerAdView.handlePaidEvent(callback as AdMobBannerAdView, paidEvent)
    }
}
