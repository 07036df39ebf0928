/*
 * Routes a touch event to one of two static handlers chosen by the opcode, passing the stored
 * target along with the view and event, and returns the handler's result as the consumed flag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.ads.internal.NativeAdInternal;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class DispatchTouchListener implements View.OnTouchListener {
    public final int opcode;
    public final Object target;

    public DispatchTouchListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        // Opcode 0 goes to MRAIDAdWidget; any other value goes to NativeAdInternal, so the target
        // must be of that class or the cast throws.
        switch (this.opcode) {
            case 0:
                handled = MRAIDAdWidget.a((MRAIDAdWidget) this.target, view, motionEvent);
                return handled;
            default:
                handled = NativeAdInternal.a((NativeAdInternal) this.target, view, motionEvent);
                return handled;
        }
    }
}
