/*
 * Defers a call on a com.applovin.impl.sdk.j instance, passing it and the stored initialization
 * listener to one of three static methods selected by the opcode fixed at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitializationRunnable implements Runnable {
    public final int opcode;
    public final com.applovin.impl.sdk.j target;
    /**
     * Forwarded unchanged to the selected method; this class never calls it itself.
     */
    public final AppLovinSdk.SdkInitializationListener listener;

    public SdkInitializationRunnable(com.applovin.impl.sdk.j target, AppLovinSdk.SdkInitializationListener sdkInitializationListener, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.listener = sdkInitializationListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 and 1 map to j and h; every other opcode, negatives included, runs t.
        switch (this.opcode) {
            case 0:
                com.applovin.impl.sdk.j.j(this.target, this.listener);
                return;
            case 1:
                com.applovin.impl.sdk.j.h(this.target, this.listener);
                return;
            default:
                com.applovin.impl.sdk.j.t(this.target, this.listener);
                return;
        }
    }
}
