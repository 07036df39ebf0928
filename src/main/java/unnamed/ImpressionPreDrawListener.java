/*
 * Pre-draw listener that routes onPreDraw to one of three targets' static a method, chosen by
 * mode, and returns that method's boolean to the view tree.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.vungle.ads.internal.ImpressionTracker;

public final class ImpressionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final Object target;

    public ImpressionPreDrawListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        // A false result cancels the current drawing pass. The target must match the mode or the
        // cast throws ClassCastException: mode 0 needs an ImpressionTracker, mode 1 a d3, and any
        // other mode a v4.
        switch(this.mode) {
            case 0: {
                return ImpressionTracker.a(((ImpressionTracker)this.target));
            }
            case 1: {
                return com.inmobi.media.d3.a(((com.inmobi.media.d3)this.target));
            }
            default: {
                return com.applovin.impl.v4.a(((com.applovin.impl.v4)this.target));
            }
        }
    }
}
