/*
 * Runnable that captures four untyped objects and a flag and, when run, casts them to the
 * parameter types of one of two static calls picked by the selector.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.inmobi.media.L1;
import com.inmobi.media.N4;

import java.util.Map;

public final class DeferredCallRunnable implements Runnable {
    public final int selector;


    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    /**
     * Constructor parameter order puts flag between second and third, the same position flag takes
     * in both calls made by run.
     */
    public DeferredCallRunnable(Object first, Object second, boolean flag, Object third, Object fourth, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object fourth = this.fourth;
        Object third = this.third;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        // Selector 0 expects MaxFullscreenAdImpl.b, MaxAd, w2 and MaxError; any other value
        // expects String, Map, N4 and L1, and a mismatch throws ClassCastException.
        switch (this.selector) {
            case 0:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) first, (MaxAd) second, flag,
                        (com.applovin.impl.w2) third, (MaxError) fourth);
                return;
            default:
                com.inmobi.media.h2.a((String) first, (Map) second, flag, (N4) third, (L1) fourth);
                return;
        }
    }
}
