/*
 * Defers one of five static calls that each take two objects and a flag. The first constructor
 * fixes kind 0 for L6.a; the other two take kind directly, differ only in parameter order, and
 * store the same fields.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.inmobi.media.L6;
import com.inmobi.media.N4;
import com.inmobi.media.N6;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;

    public MultiTaskRunnable(L6 arg1, N6 arg2, boolean flag) {
        this.kind = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
    }

    /**
     * Argument types are not checked here; a kind paired with the wrong objects fails with
     * ClassCastException only when run executes.
     */
    public MultiTaskRunnable(Object arg1, boolean flag, Object arg2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
    }

    public MultiTaskRunnable(boolean flag, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Kind 1 expects a d0 and a Runnable, 2 a String and an N4, 3 a revenue listener and an
        // ad, and every other value a request listener and a String.
        switch (kind) {
            case 0:
                L6.a((L6) arg1, (N6) arg2, flag);
                return;
            case 1:
                com.applovin.impl.d0.a((com.applovin.impl.d0) arg1, flag, (Runnable) arg2);
                return;
            case 2:
                com.inmobi.media.h2.c((String) arg1, flag, (N4) arg2);
                return;
            case 3:
                com.applovin.impl.l2.A(flag, (MaxAdRevenueListener) arg1, (MaxAd) arg2);
                return;
            default:
                com.applovin.impl.l2.H(flag, (MaxAdRequestListener) arg1, (String) arg2);
                return;
        }
    }
}
