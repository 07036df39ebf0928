/*
 * Routes touch events from a view to one of four static handlers on the ad activity, picked by the
 * kind fixed at construction; kinds 0 to 2 map to a, b and c, and any other value maps to d.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchListener implements View.OnTouchListener {
    public final InMobiAdActivity adActivity;
    public final int kind;

    public AdTouchListener(InMobiAdActivity inMobiAdActivity, int i) {
        this.kind = i;
        this.adActivity = inMobiAdActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned unchanged, so it decides whether Android treats the
        // touch as consumed.
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.a(this.adActivity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.adActivity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.adActivity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.adActivity, view, motionEvent);
        }
    }
}
