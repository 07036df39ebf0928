/*
 * Runnable that holds a listener and an ad, and when run passes both to one of two static methods
 * on the listener's type. The integer given at construction chooses the method.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;

public final class AdCallbackTask implements Runnable {
    public final int variant;
    public final MaxFullscreenAdImpl.b listener;
    public final MaxAd ad;

    public AdCallbackTask(MaxFullscreenAdImpl.b bVar, MaxAd maxAd, int i) {
        this.variant = i;
        this.listener = bVar;
        this.ad = maxAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        MaxAd maxAd = this.ad;
        MaxFullscreenAdImpl.b bVar = this.listener;
        // Variant 0 calls f. Every other value, not just 1, falls through to c.
        switch (i) {
            case 0:
                MaxFullscreenAdImpl.b.f(bVar, maxAd);
                return;
            default:
                MaxFullscreenAdImpl.b.c(bVar, maxAd);
                return;
        }
    }
}
