/*
 * Runnable that stores a g view and a Runnable. When run, it passes both to p1.d, p1.f or p1.h,
 * for mode 0, mode 1 or any other mode.
 */
package unnamed;

public final class PresenterRunnable implements Runnable {
    public final int    mode;
    public final Runnable     action;
    public final com.applovin.impl.adview.g view;

    public PresenterRunnable(com.applovin.impl.adview.g view, Runnable action, int mode) {
        this.mode = mode;
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        int    mode = this.mode;
        com.applovin.impl.adview.g view = this.view;
        Runnable action = this.action;
        switch(mode) {
        case 0:
            com.applovin.impl.p1.d(view, action);
            return;
        case 1:
            com.applovin.impl.p1.f(view, action);
            return;
        // The action is only handed on here; this class never runs it itself.
        default:
            com.applovin.impl.p1.h(view, action);
            return;
        }
    }
}
