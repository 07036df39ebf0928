/*
 * Ignores whatever value it receives and, for every kind, calls a() on the stored activity's field
 * a, so it works as a trigger rather than a consumer of data.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements Consumer {
    public final int kind;
    public final FragmentActivity activity;

    public FragmentActivityConsumer(FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.activity = fragmentActivity;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.activity.a.a();
                return;
            default:
                this.activity.a.a();
                return;
        }
    }
}
