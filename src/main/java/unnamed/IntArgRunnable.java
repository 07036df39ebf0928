/*
 * Defers a call that takes one target object and one int, with the kind choosing which of nine
 * static methods receives them when run executes. The target is stored as Object, so each kind
 * relies on the caller passing the matching type, and a mismatch surfaces as ClassCastException at
 * run time.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.impl.adview.a;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.inmobi.media.D1;
import com.inmobi.media.D5;
import com.inmobi.media.u;

public final class IntArgRunnable implements Runnable {

    public final int kind;
    public final int argument;
    public final Object target;

    /**
     * Shortcut for kind 7. It is the only case whose target type this constructor checks at
     * compile time.
     */
    public IntArgRunnable(int argument, com.inmobi.media.s1 target) {
        this.kind = 7;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Kinds 0 to 7 select a named case, and every other value falls to the w5 default, so the
     * target's type must fit the chosen case.
     */
    public IntArgRunnable(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                D1.x(((D1) this.target), this.argument);
                return;
            case 1:
                D5.a(((D5) this.target), this.argument);
                return;
            case 2:
                MaxAdPlacer.a(((MaxAdPlacer) this.target), this.argument);
                return;
            case 3:
                ResourcesCompat.FontCallback.b(((ResourcesCompat.FontCallback) this.target), this.argument);
                return;
            case 4:
                a.q(((a) this.target), this.argument);
                return;
            case 5:
                com.applovin.impl.sdk.h.b(((com.applovin.impl.sdk.h.a) this.target), this.argument);
                return;
            case 6:
                com.applovin.impl.h2.f(((com.applovin.impl.h2) this.target), this.argument);
                return;
            case 7:
                // This case passes the int first and the target second, the reverse of every other
                // case.
                u.b(this.argument, ((com.inmobi.media.s1) this.target));
                return;
            default:
                com.inmobi.media.w5.a(((com.inmobi.media.w5) this.target), this.argument);
                return;
        }
    }
}
