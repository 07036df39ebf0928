/*
 * Runnable that captures a display listener and an ad and, when run, passes both to one of two l2
 * helpers picked by the selector.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
    public final int selector;


    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int selector) {
        this.selector = selector;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Only selector 0 reaches e; any other value goes to N.
        switch (this.selector) {
            case 0:
                com.applovin.impl.l2.e(listener, ad);
                return;
            default:
                com.applovin.impl.l2.N(listener, ad);
                return;
        }

    }
}
