/*
 * Runnable that holds a flag, a MaxAdListener and a MaxAd, and when run passes all three to one l2
 * helper chosen by the selector fixed at construction.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdCallbackRunnable implements Runnable {
    public final int selector;


    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdCallbackRunnable(boolean flag, MaxAdListener listener, MaxAd ad, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Selectors 0, 1 and 2 pick h, M and C; every other value, negatives included, falls
        // through to g.
        switch (this.selector) {
            case 0:
                com.applovin.impl.l2.h(flag, listener, ad);
                return;
            case 1:
                com.applovin.impl.l2.M(flag, listener, ad);
                return;
            case 2:
                com.applovin.impl.l2.C(flag, listener, ad);
                return;
            default:
                com.applovin.impl.l2.g(flag, listener, ad);
        }
    }
}
