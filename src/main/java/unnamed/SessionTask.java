/*
 * Runnable that runs one of seven static routines on its t1 target, selected by the variant.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final int variant;
    public final com.applovin.impl.t1 target;

    public SessionTask(com.applovin.impl.t1 t1Var, int i) {
        this.variant = i;
        this.target = t1Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variants 0 through 5 call C, G, I, H, B and z in that order. Any other value calls A.
        switch (this.variant) {
            case 0:
                com.applovin.impl.t1.C(this.target);
                return;
            case 1:
                com.applovin.impl.t1.G(this.target);
                return;
            case 2:
                com.applovin.impl.t1.I(this.target);
                return;
            case 3:
                com.applovin.impl.t1.H(this.target);
                return;
            case 4:
                com.applovin.impl.t1.B(this.target);
                return;
            case 5:
                com.applovin.impl.t1.z(this.target);
                return;
            default:
                com.applovin.impl.t1.A(this.target);
                return;
        }
    }
}
