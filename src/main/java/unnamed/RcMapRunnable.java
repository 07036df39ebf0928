/*
 * Defers a static rc call with a captured map. Kind 0 calls rc.b and any other kind calls rc.a,
 * both with the target and the map.
 */
package unnamed;

import com.inmobi.media.rc;

import java.util.Map;

public final class RcMapRunnable implements Runnable {
    public final int kind;
    public final rc target;
    public final Map map;

    public RcMapRunnable(rc target, Map map, int kind) {
        this.kind = kind;
        this.target = target;
        this.map = map;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                rc.b(this.target, this.map);
                break;
            }
            default: {
                rc.a(this.target, this.map);
            }
        }
    }
}
