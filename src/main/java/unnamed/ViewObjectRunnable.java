/*
 * Runnable that calls ea.a on the stored target when the selector is 0 and ea.b for any other
 * selector.
 */
package unnamed;

import com.inmobi.media.ea;

public final class ViewObjectRunnable implements Runnable {
    public final int selector;


    public final ea target;

    public ViewObjectRunnable(ea target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                ea.a(target);
                return;
            default:
                ea.b(target);
        }
    }
}
