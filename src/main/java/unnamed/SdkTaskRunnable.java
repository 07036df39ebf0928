/*
 * Defers one of eleven static calls that each take only the SDK object, picked by kind, so the
 * calls can be posted as plain Runnables.
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.j sdk;

    public SdkTaskRunnable(int kind, com.applovin.impl.sdk.j sdk) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 go to d8, kind 2 goes to e2, and kinds 3 through 9 go to static methods on
        // j itself. Any other value, including negatives, calls j.s. The constructor takes kind
        // before sdk, the reverse of the other runnables here.
        switch(this.kind) {
            case 0: {
                com.applovin.impl.d8.h(this.sdk);
                return;
            }
            case 1: {
                com.applovin.impl.d8.g(this.sdk);
                return;
            }
            case 2: {
                com.applovin.impl.e2.c(this.sdk);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.j.i(this.sdk);
                return;
            }
            case 4: {
                com.applovin.impl.sdk.j.r(this.sdk);
                return;
            }
            case 5: {
                com.applovin.impl.sdk.j.l(this.sdk);
                return;
            }
            case 6: {
                com.applovin.impl.sdk.j.g(this.sdk);
                return;
            }
            case 7: {
                com.applovin.impl.sdk.j.p(this.sdk);
                return;
            }
            case 8: {
                com.applovin.impl.sdk.j.q(this.sdk);
                return;
            }
            case 9: {
                com.applovin.impl.sdk.j.o(this.sdk);
                return;
            }
            default: {
                com.applovin.impl.sdk.j.s(this.sdk);
            }
        }
    }
}
