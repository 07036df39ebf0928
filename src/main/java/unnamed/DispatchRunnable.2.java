package unnamed;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.applovin.impl.a;
import com.applovin.impl.v;
import com.inmobi.media.q1;
import com.ironsource.kc;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.xb;

/**
 * One Runnable serves many unrelated targets; kind picks both the cast applied to target and the
 * call made, so each kind must be paired with a target of the matching type or run() throws
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    final public void run() {
        // Any kind not listed, including negatives and values above 16, falls to the default
        // branch and is treated as a z0 adapter.
        switch (this.kind) {
            case 0:
                ((kc)this.target).f = true;
                return;
            case 1:
                ((com.ironsource.a7)this.target).onUIReady();
                return;
            case 2:
                ((kc.b)this.target).onUIReady();
                return;
            case 3:
                com.inmobi.media.n0.a((com.inmobi.media.o0)this.target);
                return;
            case 4:
                ((com.ironsource.o9)this.target).F();
                return;
            case 5:
                com.applovin.impl.p1.e(((com.applovin.impl.p1)this.target));
                return;
            case 6:
                q1.a(((q1)this.target));
                return;
            // commit() writes synchronously, and running it inside a Runnable lets the caller move
            // that blocking write onto whichever thread executes this.
            case 7:
                ((SharedPreferences.Editor)this.target).commit();
                return;
            case 8:
                com.inmobi.media.s1.a(((com.inmobi.media.s1)this.target));
                return;
            case 9:
                ((a)this.target).b();
                return;
            case 10:
                v.k(((v)this.target));
                return;
            case 11:
                com.applovin.impl.v4.b(((com.applovin.impl.v4)this.target));
                return;
            case 12:
                com.applovin.impl.w1.a(((com.applovin.impl.w1)this.target));
                return;
            case 13:
                com.applovin.impl.w5.e(((com.applovin.impl.w5)this.target));
                return;
            case 14:
                com.applovin.impl.x5.l(((com.applovin.impl.x5)this.target));
                return;
            case 15:
                {
                    // Teardown order matters: children are cleared first, then the view is
                    // detached from the activity container, then the field is nulled so later runs
                    // see nothing to remove.
                    xb suite = (xb)this.target;
                    ViewGroup content = suite.c;
                    if(content != null) {
                        content.removeAllViews();
                    }

                    // The activity is held weakly and may already be collected, so a null here
                    // just skips detaching.
                    TestSuiteActivity activity = suite.a.get();
                    if(activity != null) {
                        ViewGroup container = activity.getContainer();
                        if(container != null) {
                            container.removeView(suite.c);
                        }
                    }

                    suite.c = null;
                    return;
                }
            case 16:
                com.applovin.impl.y5.h(((com.applovin.impl.y5)this.target));
                return;
            default:
                ((com.applovin.impl.z0)this.target).notifyDataSetChanged();
                return;
        }
    }
}
