/*
 * One class that implements six callback interfaces, each forwarding to a static method on the
 * captured target after casting it to the type that interface expects. Only apply reads kind. The
 * other methods throw ClassCastException if the target has a different type, so an instance works
 * only through the interface its target fits.
 */
package unnamed;

import android.view.View;

import androidx.arch.core.util.Function;

import com.applovin.mediation.adapter.MaxAdapter;

public final class MultiCallbackAdapter implements MaxAdapter.OnCompletionListener, Function, com.applovin.impl.j4.b,
        com.applovin.impl.k3.a, com.applovin.impl.e0.c, com.applovin.impl.q0.b {
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object value) {
        // Casts both the target and the argument to Long, so this path needs a Long target.
        return com.applovin.impl.m3.b(((Long)this.target), ((Long)value));
    }

    @Override  // androidx.arch.core.util.Function
    public Object apply(Object o) {
        // Kind 1 forwards to e7.d1. Every other kind, including 0, forwards to u2.y. Both cast the
        // argument to y4.
        switch(this.kind) {
            case 1:
                return com.applovin.impl.e7.d1((com.applovin.impl.e7) target, (com.applovin.impl.y4) o);
            default:
                return com.applovin.impl.u2.y((com.applovin.impl.u2) target, (com.applovin.impl.y4) o);
        }
    }

    @Override  // com.applovin.mediation.adapter.MaxAdapter$OnCompletionListener
    public void onCompletion(MaxAdapter.InitializationStatus status, String s) {
        com.applovin.impl.mediation.e.b(((com.applovin.impl.j4)this.target), status, s);
    }

    @Override
    public void a(View view) {
        com.applovin.impl.p1.g(((com.applovin.impl.p1)this.target), view);
    }

    @Override
    public void a(com.applovin.impl.q0.a item) {
        com.applovin.impl.q0.b(((com.applovin.impl.q0)this.target), item);
    }

    @Override
    public void a(boolean flag, Object first, Object second) {
        com.applovin.impl.j4.e(((com.applovin.impl.j4.a)this.target), flag, first, second);
    }
}
