package unnamed;

import android.app.Activity;

import com.applovin.impl.d2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

/**
 * Debugger listener that, once an activity is available, passes that activity together with the
 * stored source, ad unit and SDK instance to a static setup routine.
 */
public final class DebuggerActivityListener implements com.applovin.impl.d.b {
    public final int variant;
    public final com.applovin.impl.j source;
    public final d2 adUnit;
    public final com.applovin.impl.sdk.j sdk;

    public DebuggerActivityListener(com.applovin.impl.j jVar, d2 d2Var, com.applovin.impl.sdk.j sdk, int i) {
        this.variant = i;
        this.source = jVar;
        this.adUnit = d2Var;
        this.sdk = sdk;
    }

    @Override // com.applovin.impl.d.b
    public final void a(Activity activity) {
        int i = this.variant;
        com.applovin.impl.sdk.j sdk = this.sdk;
        d2 d2Var = this.adUnit;
        com.applovin.impl.j jVar = this.source;
        // Variant 0 needs the activity to be an ad unit detail screen. Any other value needs a
        // waterfall segments screen. If the activity is of another type, the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                com.applovin.impl.l.d(jVar, d2Var, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.l.b(jVar, d2Var, sdk, (MaxDebuggerWaterfallSegmentsActivity) activity);
                return;
        }
    }
}
