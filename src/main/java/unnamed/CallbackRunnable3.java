/*
 * Pairs a w5 instance with a selector so that running it invokes one of four static methods on w5:
 * kinds 0, 1 and 2 pick b, c and d, and any other value picks e.
 */
package unnamed;

public final class CallbackRunnable3 implements Runnable {
    public final com.inmobi.media.w5 owner;
    public final int kind;
    public CallbackRunnable3(com.inmobi.media.w5 owner, int kind) {
this.kind = kind;
this.owner = owner;
}

    @Override
    public final void run() {
        // Values outside 0 to 2, negatives included, all fall through to e.
        switch (this.kind) {
            case 0:
                com.inmobi.media.w5.b(owner);
                return;
            case 1:
                com.inmobi.media.w5.c(owner);
                return;
            case 2:
                com.inmobi.media.w5.d(owner);
                return;
            default:
                com.inmobi.media.w5.e(owner);
                return;
        }
    }
}
