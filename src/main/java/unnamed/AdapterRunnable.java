/*
 * Wraps one target and a kind code as a Runnable: kind 0 runs the static a of the target's class
 * and every other kind runs b, each receiving the target.
 */
package unnamed;

public final class AdapterRunnable implements Runnable {
    public final int kind;

    public final com.inmobi.media.v8 target;

    public AdapterRunnable(com.inmobi.media.v8 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:


                com.inmobi.media.v8.a(target);
                return;
            default:

                com.inmobi.media.v8.b(target);
                return;
        }
    }
}
