/*
 * Holds a target and one argument and, when run, makes a single call chosen by kind, across
 * several ad SDK classes. Both fields are typed Object, so each kind relies on its creator storing
 * the exact types its branch casts to. A mismatch throws ClassCastException at run time, not at
 * construction. Kinds 0 to 16 have their own branches, and every other value falls to the default.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.w7;
import com.inmobi.media.E0;
import com.inmobi.media.Xb;
import com.inmobi.media.rc;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.sdk.controller.t;
import com.ironsource.xb;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CallbackRunnable2 implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Stores the values as given; nothing is checked here, so a wrong kind or type only fails
     * inside run.
     */
    public CallbackRunnable2(int i, Object target, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Cases 0 to 3 call overloads of rc.a that differ only by the second parameter type;
            // the cast on the argument is what selects the overload.
            case 0:
                rc.a((rc) this.target, (com.inmobi.media.p1) this.argument);
                return;
            case 1:
                rc.a((rc) this.target, (byte[]) this.argument);
                return;
            case 2:
                rc.a((rc) this.target, (String) this.argument);
                return;
            case 3:
                rc.a((rc) this.target, (Xb) this.argument);
                return;
            case 4:
                // Builds an l.b from the string and the controller's k() result, takes its a()
                // value and hands that to the controller's T field.
                t controller = (t) this.target;
                String str = (String) this.argument;
                controller.T.a(new com.ironsource.sdk.controller.l.b(str, controller.k()).a());
                return;
            case 5:
                com.applovin.impl.t1.D((com.applovin.impl.t1) this.target, (String) this.argument);
                return;
            case 6:
                // In cases 6, 8 and 9 the target is not an SDK object but a WindowInsets, a Map or
                // an Integer, with the Context as the argument.
                com.inmobi.media.v3.b((WindowInsets) this.target, (Context) this.argument);
                return;
            case 7:
                com.applovin.impl.v3.a((com.applovin.impl.v3) this.target, (WebView) this.argument);
                return;
            case 8:
                com.inmobi.media.v3.a((Map) this.target, (Context) this.argument);
                return;
            case 9:
                com.inmobi.media.v3.a((Integer) this.target, (Context) this.argument);
                return;
            case 10:
                com.applovin.impl.v3.f((com.applovin.impl.v3) this.target, (String) this.argument);
                return;
            case 11:
                com.inmobi.media.w0.a((com.inmobi.media.z7) this.target, (E0) this.argument);
                return;
            case 12:
                com.inmobi.media.w5.a((com.inmobi.media.w5) this.target, (com.inmobi.media.s0) this.argument);
                return;
            case 13:
                w7.a((w7) this.target, (WeakReference) this.argument);
                return;
            case 14:
                com.applovin.impl.x5.m((com.applovin.impl.x5) this.target, (MaxErrorImpl) this.argument);
                return;
            case 15:
                xb testSuiteHolder = (xb) this.target;
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.argument;
                // When c is present, d is placed inside it before c is attached to the activity's
                // container, so d appears nested inside c.
                ViewGroup viewGroup = testSuiteHolder.c;
                if (viewGroup != null) {
                    viewGroup.addView(testSuiteHolder.d);
                }
                testSuiteActivity.getContainer().addView(testSuiteHolder.c);
                return;
            case 16:
                com.applovin.impl.y5.e((com.applovin.impl.y5) this.target, (MaxErrorImpl) this.argument);
                return;
            default:
                com.inmobi.media.ya.a((com.inmobi.media.ya) this.target, (String) this.argument);
                return;
        }
    }
}
