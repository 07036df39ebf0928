/*
 * Acts as a global layout listener for two unrelated targets chosen by kind. Kind 0 passes a view
 * and a frame layout to com.applovin.impl.a1.j; every other kind passes a byte array and watermark
 * data to com.inmobi.media.ya.a.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.inmobi.ads.WatermarkData;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public LayoutListener(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onGlobalLayout() {
        // ViewTreeObserver calls this on each layout pass, so the forwarded method runs every time
        // until the listener is removed.
        int i = kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:

                com.applovin.impl.a1.j((com.applovin.impl.a1) first, (View) second, (FrameLayout) third);
                return;
            default:


                com.inmobi.media.ya.a((com.inmobi.media.ya) first, (byte[]) second, (WatermarkData) third);
                return;
        }
    }
}
