/*
 * Runnable bound to one com.applovin.impl.adview.a object that, when run, calls one of six static
 * methods of that class with the object, chosen by the selector.
 */
package unnamed;

import com.applovin.impl.adview.a;

public final class AdViewRunnable implements Runnable {
    public final int selector;


    public final a adView;

    public AdViewRunnable(a adView, int selector) {
        this.selector = selector;
        this.adView = adView;
    }

    @Override
    public final void run() {
        a adView = this.adView;
        int selector = this.selector;
        // Selectors 0 to 4 map to u, s, p, k and l; anything else, including 5 or a negative
        // value, runs o.
        switch (selector) {
            case 0:
                a.u(adView);
                return;
            case 1:
                a.s(adView);
                return;
            case 2:
                a.p(adView);
                return;
            case 3:
                a.k(adView);
                return;
            case 4:
                a.l(adView);
                return;
            default:
                a.o(adView);
        }
    }
}
