/*
 * Defers one of two static calls on an ad object until run: kind 0 calls e0.i, and any other kind
 * calls e0.j, each passing the stored ad.
 */
package unnamed;

public final class AdEventRunnable implements Runnable {
    public final com.applovin.impl.e0 ad;
    public final int kind;

    public AdEventRunnable(com.applovin.impl.e0 ad, int i) {
        this.kind = i;
        this.ad = ad;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.e0.i(this.ad);
                return;
            default:
                com.applovin.impl.e0.j(this.ad);
                return;
        }
    }
}
