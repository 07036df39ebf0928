/*
 * Defers one of two CrashlyticsCore static calls, picked by kind, with a captured timestamp and
 * message, so the call can be queued as a Runnable.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsRunnable implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final long timestamp;
    public final String message;

    public CrashlyticsRunnable(CrashlyticsCore core, long timestamp, String message, int kind) {
        this.kind = kind;
        this.core = core;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public final void run() {
        // Kind 0 selects CrashlyticsCore.a. Any other value, including negatives, falls to
        // CrashlyticsCore.c.
        switch(this.kind) {
            case 0: {
                CrashlyticsCore.a(this.core, this.timestamp, this.message);
                return;
            }
            default: {
                CrashlyticsCore.c(this.core, this.timestamp, this.message);
            }
        }
    }
}
