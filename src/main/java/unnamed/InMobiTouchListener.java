/*
 * Forwards each touch on a view to one of four static handlers of the stored target, chosen by
 * kind: 0 goes to a, 1 to c, 2 to b, and any other kind to d. The handler's boolean is returned
 * unchanged. Under the touch-listener contract, true marks the event as consumed, and the view's
 * own touch handling is then skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class InMobiTouchListener implements View.OnTouchListener {

    public final int kind;
    public final com.inmobi.media.x3 target;

    public InMobiTouchListener(com.inmobi.media.x3 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch(this.kind) {
            case 0:
                return com.inmobi.media.x3.a(this.target, view, motionEvent);
            case 1:
                return com.inmobi.media.x3.c(this.target, view, motionEvent);
            case 2:
                return com.inmobi.media.x3.b(this.target, view, motionEvent);
            default:
                return com.inmobi.media.x3.d(this.target, view, motionEvent);
        }
    }
}
