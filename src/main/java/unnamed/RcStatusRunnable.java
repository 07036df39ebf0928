/*
 * Defers passing an InMobiAdRequestStatus to a static rc method. Kind 0 calls rc.b and any other
 * kind calls rc.a, each with the target and the status.
 */
package unnamed;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc;

public final class RcStatusRunnable implements Runnable {
    public final int kind;
    public final rc target;
    public final InMobiAdRequestStatus status;

    public RcStatusRunnable(rc target, InMobiAdRequestStatus status, int kind) {
        this.kind = kind;
        this.target = target;
        this.status = status;
    }

    @Override // java.lang.Runnable
    final public void run() {
        switch (this.kind) {
            case 0:
                rc.b(this.target, this.status);
                return;
            default:
                rc.a(this.target, this.status);
                return;
        }
    }
}
