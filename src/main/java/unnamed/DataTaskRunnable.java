/*
 * Runs one of three static D5 methods on the stored target when executed: kind 0 calls b, kind 1
 * calls c, and any other kind calls a.
 */
package unnamed;

import com.inmobi.media.D5;

public final class DataTaskRunnable implements Runnable {

    public final int kind;
    public final D5 target;

    public DataTaskRunnable(D5 d5, int kind) {
        this.kind = kind;
        this.target = d5;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                D5.b(this.target);
                return;
            case 1:
                D5.c(this.target);
                return;
            default:
                D5.a(this.target);
        }
    }
}
