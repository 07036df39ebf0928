/*
 * Defers a static MaxAdViewImpl call on an ad view and a v2 ad. Mode 0 calls d, and any other mode
 * calls c.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {
    public final int mode;
    public final MaxAdViewImpl adView;
    public final com.applovin.impl.v2 ad;

    public MaxAdViewRunnable(MaxAdViewImpl adView, com.applovin.impl.v2 ad, int mode) {
        this.mode = mode;
        this.adView = adView;
        this.ad = ad;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.mode) {
            case 0: {
                MaxAdViewImpl.d(this.adView, this.ad);
                return;
            }
            default: {
                MaxAdViewImpl.c(this.adView, this.ad);
            }
        }
    }
}
