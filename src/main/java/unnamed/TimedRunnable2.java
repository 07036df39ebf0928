/*
 * Defers a call that takes a target, an extra object and a long. Kind 0 passes a Context to h2.d,
 * and any other kind passes a Thread to z4.a. The extra is stored as Object, so each kind must get
 * the right type, or the cast fails when run executes.
 */
package unnamed;

import android.content.Context;

public final class TimedRunnable2 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object extra;
    public final long delayMillis;

    public TimedRunnable2(Object target, Object extra, long delayMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.h2.d(((com.applovin.impl.h2)this.target), ((Context)this.extra), this.delayMillis);
                return;
            default:
                com.applovin.impl.z4.a(((com.applovin.impl.z4)this.target), ((Thread)this.extra), this.delayMillis);
        }
    }
}
