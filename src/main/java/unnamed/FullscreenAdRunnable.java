/*
 * Defers one of three static MaxFullscreenAdImpl calls on an ad instance and a string, picked by
 * mode, so they can be posted as a Runnable.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdRunnable implements Runnable {
    public final int mode;
    public final MaxFullscreenAdImpl adImpl;
    public final String value;

    public FullscreenAdRunnable(MaxFullscreenAdImpl adImpl, String value, int mode) {
        this.mode = mode;
        this.adImpl = adImpl;
        this.value = value;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Mode 0 calls b, mode 1 calls f, and every other value calls e.
        switch(this.mode) {
            case 0: {
                MaxFullscreenAdImpl.b(this.adImpl, this.value);
                return;
            }
            case 1: {
                MaxFullscreenAdImpl.f(this.adImpl, this.value);
                return;
            }
            default: {
                MaxFullscreenAdImpl.e(this.adImpl, this.value);
            }
        }
    }
}
