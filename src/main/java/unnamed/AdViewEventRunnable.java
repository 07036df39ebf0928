/*
 * Captures an ad view event listener, an ad and the ad view. On run() it forwards all three, in
 * that order, to one of three static methods of com.applovin.impl.l2, chosen by the kind code set
 * at construction. All fields are final, so one instance makes the same call each time it runs.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventRunnable implements Runnable {
    public final int kind;

    public final AppLovinAdViewEventListener appLovinAdViewEventListener;
    public final AppLovinAd appLovinAd;
    public final AppLovinAdView appLovinAdView;

    public AdViewEventRunnable(AppLovinAdViewEventListener appLovinAdViewEventListener, AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, int kind) {
        this.kind = kind;
        this.appLovinAdViewEventListener = appLovinAdViewEventListener;
        this.appLovinAd = appLovinAd;
        this.appLovinAdView = appLovinAdView;
    }

    @Override
    public final void run() {
        int i = kind;
        AppLovinAdView appLovinAdView = this.appLovinAdView;
        AppLovinAd appLovinAd = this.appLovinAd;
        AppLovinAdViewEventListener appLovinAdViewEventListener = this.appLovinAdViewEventListener;
        switch (i) {
            case 0:

                com.applovin.impl.l2.x(appLovinAdViewEventListener, appLovinAd, appLovinAdView);
                return;
            case 1:

                com.applovin.impl.l2.p(appLovinAdViewEventListener, appLovinAd, appLovinAdView);
                return;
            // Every kind except 0 and 1 lands here, so kind 2 or any other value ends up in l2.K.
            default:


                com.applovin.impl.l2.K(appLovinAdViewEventListener, appLovinAd, appLovinAdView);
                return;
        }
    }
}
