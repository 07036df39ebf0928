/*
 * Captures a flag, a MAX ad view listener and an ad. On run() it passes all three to
 * com.applovin.impl.l2.E for kind 0, or to l2.t for any other kind.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public final class MaxAdRunnable implements Runnable {
    public final int kind;

    public final boolean bool;
    public final MaxAdViewAdListener maxAdViewAdListener;
    public final MaxAd maxAd;

    public MaxAdRunnable(boolean bool, MaxAdViewAdListener maxAdViewAdListener, MaxAd maxAd, int kind) {
        this.kind = kind;
        this.bool = bool;
        this.maxAdViewAdListener = maxAdViewAdListener;
        this.maxAd = maxAd;
    }

    @Override
    public final void run() {
        int i = kind;
        MaxAd maxAd = this.maxAd;
        MaxAdViewAdListener maxAdViewAdListener = this.maxAdViewAdListener;
        // The flag is passed through exactly as given; this class never branches on it.
        boolean flag = this.bool;
        switch (i) {
            case 0:

                com.applovin.impl.l2.E(flag, maxAdViewAdListener, maxAd);
                return;
            default:


                com.applovin.impl.l2.t(flag, maxAdViewAdListener, maxAd);
                return;
        }
    }
}
