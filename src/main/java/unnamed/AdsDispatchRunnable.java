/*
 * Runnable that defers one of two static calls on a stored com.applovin.impl.sdk.d. Mode 0 passes
 * the instance to d.d, and every other mode index passes it to d.c.
 */
package unnamed;

public final class AdsDispatchRunnable implements Runnable {

    public final com.applovin.impl.sdk.d sdkBase;
    public final int modeIndex;

    public AdsDispatchRunnable(com.applovin.impl.sdk.d sdkBase, int modeIndex) {
        this.modeIndex = modeIndex;
        this.sdkBase = sdkBase;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        com.applovin.impl.sdk.d sdkBase = this.sdkBase;
        // Only 0 is special-cased. Any other index, including negative values, reaches c.
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.d.d(sdkBase);
                return;
            default:
                com.applovin.impl.sdk.d.c(sdkBase);
        }
    }
}
