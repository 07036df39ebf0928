/*
 * Forwards touch events to one of four static handlers picked by kind, holding no other state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.N6;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0 to 2 each have their own handler and any other value uses wa.a; the returned
        // boolean tells the view whether the touch was consumed.
        switch (kind) {
            case 0:
                return N6.a(view, motionEvent);
            case 1:
                return com.applovin.impl.adview.b.c(view, motionEvent);
            case 2:
                return com.applovin.impl.t1.E(view, motionEvent);
            default:
                return com.inmobi.media.wa.a(view, motionEvent);
        }
    }
}
