/*
 * Runnable that passes a stored com.applovin.impl.adview.l object and a long value to u1.c when
 * the selector is 0, or to u1.d for any other selector.
 */
package unnamed;

public final class TimedRunnable implements Runnable {
    public final int selector;


    public final com.applovin.impl.adview.l target;
    public final long delay;

    public TimedRunnable(com.applovin.impl.adview.l target, long delay, int selector) {
        this.selector = selector;
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                com.applovin.impl.u1.c(target, delay);
                return;
            default:
                com.applovin.impl.u1.d(target, delay);
                return;
        }
    }
}
