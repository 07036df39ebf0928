/*
 * Wraps a target and a kind code as a Runnable that calls one of three static methods of the
 * target's class, passing the target: B for kind 0, A for kind 1, and y for any other kind.
 */
package unnamed;

public final class ViewRunnable implements Runnable {
    public final int kind;

    public final com.inmobi.media.g8 target;

    public ViewRunnable(com.inmobi.media.g8 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:

                com.inmobi.media.g8.B(target);
                return;
            case 1:

                com.inmobi.media.g8.A(target);
                return;
            default:

                com.inmobi.media.g8.y(target);
                return;
        }
    }
}
