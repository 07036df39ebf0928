/*
 * Defers one of three static rc calls that take only the target. Kind 0 calls rc.c, kind 1 calls
 * rc.a, and any other value calls rc.b.
 */
package unnamed;

import com.inmobi.media.rc;

public final class RcTaskRunnable implements Runnable {
    public final int kind;
    public final rc target;

    public RcTaskRunnable(rc target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    final public void run() {
        switch (this.kind) {
            case 0:
                rc.c(this.target);
                return;
            case 1:
                rc.a(this.target);
                return;
            default:
                rc.b(this.target);
                return;
        }
    }
}
