/*
 * Wraps a q1 target and its AdMetaInfo as a Runnable that, when run, passes both to one of two
 * static q1 methods chosen by the opcode fixed at construction.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1;

public final class AdMetaInfoRunnable implements Runnable {
    public final int opcode;
    public final q1 target;
    public final AdMetaInfo info;

    public AdMetaInfoRunnable(q1 target, AdMetaInfo adMetaInfo, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.info = adMetaInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only opcode 0 selects q1.b; every other value, negatives included, selects q1.a.
        switch (this.opcode) {
            case 0:
                q1.b(this.target, this.info);
                return;
            default:
                q1.a(this.target, this.info);
                return;
        }
    }
}
