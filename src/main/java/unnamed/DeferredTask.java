/*
 * Defers one call on an E0 target into a Runnable: kind 0 runs E0.d, kind 1 runs x0.b and any
 * other kind runs x0.a, each given the same target.
 */
package unnamed;

import com.inmobi.media.E0;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final E0 target;

    public DeferredTask(E0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                E0.d(target);
                return;
            case 1:
                com.inmobi.media.x0.b(target);
                return;
            default:
                com.inmobi.media.x0.a(target);
                return;
        }
    }
}
