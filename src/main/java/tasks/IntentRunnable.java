package tasks;

import android.content.Intent;

/**
 * Posted on the main thread by UnwantedStartActivityDetector in debuggable builds when it blocks
 * an activity start (kind 26): it throws, so the blocked start shows up as a crash with the
 * intent in its message instead of passing unnoticed. Any other kind does nothing.
 */
public final class IntentRunnable implements Runnable {
    public final Intent intent;
    public final int kind;

    public IntentRunnable(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 26 throws. The runnable is posted, so the crash happens later on the main
        // thread, not inside the blocked start call.
        if (this.kind == 26) {
            throw new IllegalStateException("Starting intent blocked: " + this.intent);
        }
    }
}
