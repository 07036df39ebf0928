/*
 * Runnable that passes a stored E0 target and weak reference to C0.b when the selector is 0 and to
 * C0.a otherwise.
 */
package unnamed;

import com.inmobi.media.C0;
import com.inmobi.media.E0;

import java.lang.ref.WeakReference;

public final class CallbackTask implements Runnable {
    // Selects which call run() makes.
    public final int switchingField;
    public final E0 target;
    /**
     * Passed on without being dereferenced here, so its referent may already be cleared when run()
     * executes.
     */
    public final WeakReference reference;

    public CallbackTask(E0 target, WeakReference weakReference, int switchingField) {
        this.switchingField = switchingField;
        this.target = target;
        reference = weakReference;
    }

    @Override
    public final void run() {
        switch (switchingField) {
            case 0: {
                C0.b(target, reference);
            } break;
            default: {
                C0.a(target, reference);
            }
        }
    }
}
