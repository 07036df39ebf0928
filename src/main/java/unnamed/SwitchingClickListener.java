/*
 * Click listener that forwards the stored n target and the clicked view to n.a in mode 0 and to
 * n.b in every other mode.
 */
package unnamed;

import android.view.View;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int mode;
    public final com.applovin.impl.n target;

    public SwitchingClickListener(com.applovin.impl.n target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        com.applovin.impl.n target = this.target;
        switch(mode) {
        case 0:
            com.applovin.impl.n.a(target, view);
            return;
        // The clicked view is passed on as received, without a null check.
        default:
            com.applovin.impl.n.b(target, view);
            return;
        }
    }
}
