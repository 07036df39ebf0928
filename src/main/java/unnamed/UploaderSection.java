/*
 * Wraps one of two Uploader steps as a critical section so a SynchronizationGuard can run it. Kind
 * 0 runs Uploader.d and any other kind runs Uploader.a, each with the stored uploader and
 * transport context. execute() returns whatever that step returns, so the caller gets its result
 * back.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderSection implements SynchronizationGuard.CriticalSection {
    // selects which Uploader step execute() runs
    public final int kind;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploaderSection(Uploader uploader, TransportContext transportContext, int n) {
        this.kind = n;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            default: {
                return Uploader.a(this.uploader, this.transportContext);
            }
            case 0: 
        }
        return Uploader.d(this.uploader, this.transportContext);
    }
}
