/*
 * Runs a static N7 method on a stored weak reference: kind 0 calls N7.b, and any other kind calls
 * N7.a. By the time this runs, the referent may already be cleared.
 */
package unnamed;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {

    public final int kind;
    public final WeakReference reference;

    public WeakRefRunnable(WeakReference weakReference, int kind) {
        this.kind = kind;
        this.reference = weakReference;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                N7.b(this.reference);
                return;
            default:
                N7.a(this.reference);
        }
    }
}
