/*
 * Wraps a b4 instance and a mode number in a Runnable, so one class can stand for eleven different
 * deferred calls. When run, it picks a static b4 method by mode and passes the stored instance to
 * it.
 */
package unnamed;

import com.applovin.impl.b4;

public final class AppLovinActionRunnable implements Runnable {
    public final int mode;
    public final b4     action;

    public AppLovinActionRunnable(b4 action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        int    mode = this.mode;
        b4 action = this.action;
        switch(mode) {
        case 0:
            b4.q(action);
            return;
        case 1:
            b4.j(action);
            return;
        case 2:
            b4.l(action);
            return;
        case 3:
            b4.u(action);
            return;
        case 4:
            b4.k(action);
            return;
        case 5:
            b4.s(action);
            return;
        case 6:
            b4.o(action);
            return;
        case 7:
            b4.t(action);
            return;
        case 8:
            b4.i(action);
            return;
        case 9:
            b4.p(action);
            return;
        // Any mode outside 0 to 9, negatives included, lands here and calls b4.n, so a bad mode
        // still runs a call instead of failing.
        default:
            b4.n(action);
            return;
        }
    }
}
