/*
 * Defers a notification for a MAX native ad into a Runnable, passing the flag, listener and ad
 * unchanged to l2.q when kind is 0 and to l2.L for any other kind.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdNotifier implements Runnable {
    public final int kind;
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdNotifier(boolean flag, MaxNativeAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.l2.q(flag, listener, ad);
                return;
            default:
                com.applovin.impl.l2.L(flag, listener, ad);
                return;
        }
    }
}
