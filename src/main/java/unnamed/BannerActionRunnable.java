/*
 * Runnable that pairs a y1 instance with a mode. When run, it hands the instance to one of five
 * static y1 methods (d, g, e, f or c), picked by mode, and does nothing else.
 */
package unnamed;

public final class BannerActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.y1     target;

    public BannerActionRunnable(com.inmobi.media.y1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int    mode = this.mode;
        com.inmobi.media.y1 target = this.target;
        switch(mode) {
        case 0:
            com.inmobi.media.y1.d(target);
            return;
        case 1:
            com.inmobi.media.y1.g(target);
            return;
        case 2:
            com.inmobi.media.y1.e(target);
            return;
        case 3:
            com.inmobi.media.y1.f(target);
            return;
        // Modes outside 0 to 3, negatives included, all go to y1.c.
        default:
            com.inmobi.media.y1.c(target);
            return;
        }
    }
}
