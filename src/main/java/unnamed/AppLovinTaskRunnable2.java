/*
 * Wraps a com.applovin.impl.c2 instance as a Runnable that hands it to one of two static c2
 * methods, chosen by the opcode fixed at construction.
 */
package unnamed;

public final class AppLovinTaskRunnable2 implements Runnable {
    public final int opcode;
    public final com.applovin.impl.c2 target;

    public AppLovinTaskRunnable2(com.applovin.impl.c2 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 picks c2.c; any other opcode, negatives included, picks c2.b.
        switch (this.opcode) {
            case 0:
                com.applovin.impl.c2.c(this.target);
                return;
            default:
                com.applovin.impl.c2.b(this.target);
                return;
        }
    }
}
