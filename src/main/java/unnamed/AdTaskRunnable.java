/*
 * Runnable that, when run, calls one of two static methods on its t5 target.
 */
package unnamed;

public final class AdTaskRunnable implements Runnable {
    public final int variant;
    public final com.applovin.impl.t5 target;

    public AdTaskRunnable(com.applovin.impl.t5 t5Var, int i) {
        this.variant = i;
        this.target = t5Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 calls e. Any other value calls f.
        switch (this.variant) {
            case 0:
                com.applovin.impl.t5.e(this.target);
                return;
            default:
                com.applovin.impl.t5.f(this.target);
                return;
        }
    }
}
