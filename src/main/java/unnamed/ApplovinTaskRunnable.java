/*
 * Defers one of two calls on a stored AppLovin object until the runnable executes. Kind 0 calls
 * its instance method h, and every other kind passes it to the static method d.
 */
package unnamed;

public final class ApplovinTaskRunnable implements Runnable {

    public final int kind;
    public final com.applovin.impl.i3 target;

    public ApplovinTaskRunnable(com.applovin.impl.i3 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                this.target.h();
                return;
            default:
                com.applovin.impl.i3.d(this.target);
        }
    }
}
