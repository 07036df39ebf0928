/*
 * Runnable that carries a com.applovin.impl.sdk.j and a String. When run, it passes both to j.m
 * for mode 0, j.n for mode 1, or j.b for any other mode.
 */
package unnamed;

public final class SdkStringRunnable implements Runnable {

    public final com.applovin.impl.sdk.j sdk;
    /**
     * Captured at construction and passed unchanged to whichever method the mode selects.
     */
    public final String value;
    public final int modeIndex;

    public SdkStringRunnable(com.applovin.impl.sdk.j sdk, String value, int modeIndex) {
        this.modeIndex = modeIndex;
        this.sdk = sdk;
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        String value = this.value;
        com.applovin.impl.sdk.j sdk = this.sdk;
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.j.m(sdk, value);
                return;
            case 1:
                com.applovin.impl.sdk.j.n(sdk, value);
                return;
            default:
                com.applovin.impl.sdk.j.b(sdk, value);
        }
    }
}
