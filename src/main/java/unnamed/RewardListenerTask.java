/*
 * Runnable that defers one of three static l2 calls, each handed the same
 * AppLovinAdRewardListener, AppLovinAd and parameter Map captured at construction. Selector 0
 * calls O, 1 calls F, and any other value calls z.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardListenerTask implements Runnable {
    // Selects which reward callback run() makes.
    public final int switchingField;
    public final AppLovinAdRewardListener rewardListener;
    public final AppLovinAd ad;
    /**
     * The Map is stored by reference, so entries added or removed before run() are what the call
     * receives.
     */
    public final Map params;

    public RewardListenerTask(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int switchingField) {
        this.switchingField = switchingField;
        rewardListener = appLovinAdRewardListener;
        ad = appLovinAd;
        params = map;
    }

    @Override
    public final void run() {
        int switchingField = this.switchingField;
        Map params = this.params;
        AppLovinAd ad = this.ad;
        AppLovinAdRewardListener rewardListener = this.rewardListener;
        switch (switchingField) {
            case 0: {
                com.applovin.impl.l2.O(rewardListener, ad, params);
            } break;
            case 1: {
                com.applovin.impl.l2.F(rewardListener, ad, params);
            } break;
            default: {
                com.applovin.impl.l2.z(rewardListener, ad, params);
            } break;
        }
    }
}
