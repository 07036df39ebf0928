/*
 * Binds an s7 target and a View to a ValueAnimator listener, forwarding every animation frame with
 * the animator to N0.a when kind is 0 and to N0.b for any other kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;
    public final com.inmobi.media.s7 target;

    public AnimatorUpdateDispatcher(com.inmobi.media.s7 target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind is not validated; any non-zero value selects N0.b.
        switch (kind) {
            case 0:
                N0.a(target, view, valueAnimator);
                return;
            default:
                N0.b(target, view, valueAnimator);
                return;
        }
    }
}
