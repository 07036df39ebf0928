/*
 * Defers a call with an E0 target and a ya event into a Runnable, running E0.b when kind is 0 and
 * E0.c for any other kind.
 */
package unnamed;

import com.inmobi.media.E0;

public final class EventTask implements Runnable {
    public final int kind;
    public final E0 target;
    public final com.inmobi.media.ya event;

    public EventTask(E0 target, com.inmobi.media.ya event, int kind) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                E0.b(target, event);
                return;
            default:
                E0.c(target, event);
                return;
        }
    }
}
