/*
 * Captures a code and a long value and passes both to kc.a when run, with the long first even
 * though the constructor takes the code first.
 */
package unnamed;

import com.inmobi.media.kc;

public final class DelayedCodeRunnable implements Runnable {
    public final long delay;
    public final int code;

    public DelayedCodeRunnable(int code, long delay) {
        this.delay = delay;
        this.code = code;
    }

    @Override
    public final void run() {
        kc.a(this.delay, this.code);
    }
}
