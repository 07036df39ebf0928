/*
 * Callable whose result is whatever one of two static routines returns for the target it holds.
 * One routine takes a crash-reporting core and the other an unclosed-ad detector.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.concurrent.Callable;

public final class CleanupCallable implements Callable {
    public final int variant;
    public final Object target;

    public CleanupCallable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.variant;
        Object obj = this.target;
        // Variant 0 casts the target to CrashlyticsCore. Any other value casts it to
        // UnclosedAdDetector. A mismatched target throws ClassCastException when call runs.
        switch (i) {
            case 0:
                return CrashlyticsCore.b((CrashlyticsCore) obj);
            default:
                return UnclosedAdDetector.b((UnclosedAdDetector) obj);
        }
    }
}
