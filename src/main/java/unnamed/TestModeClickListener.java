/*
 * Click listener that passes the clicked view, together with its target a, to one of four static
 * handlers on a.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.a;

public final class TestModeClickListener implements View.OnClickListener {
    public final int variant;
    public final a target;

    public TestModeClickListener(a aVar, int i) {
        this.variant = i;
        this.target = aVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        a aVar = this.target;
        // Variants 0, 1 and 2 call d, c and b. Any other value calls a.
        switch (i) {
            case 0:
                a.d(aVar, view);
                return;
            case 1:
                a.c(aVar, view);
                return;
            case 2:
                a.b(aVar, view);
                return;
            default:
                a.a(aVar, view);
                return;
        }
    }
}
