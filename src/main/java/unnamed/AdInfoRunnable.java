/*
 * Defers one of two static calls on g8, passing the stored owner and ad meta info, until the
 * runnable is run; kind 0 picks z and any other value picks x.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdInfoRunnable implements Runnable {
    public final com.inmobi.media.g8 owner;
    public final AdMetaInfo info;
    public final int kind;
    public AdInfoRunnable(com.inmobi.media.g8 owner, AdMetaInfo info, int kind) {
this.kind = kind;
this.owner = owner;
this.info = info;
}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.inmobi.media.g8.z(owner, info);
                return;
            default:
                com.inmobi.media.g8.x(owner, info);
                return;
        }
    }
}
