/*
 * Adapts a stored activity to the context-available callback, and the kind fixed at construction
 * picks what each callback does. Kind 0 passes the stored and the supplied activities to a static
 * helper.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        switch(this.kind) {
            case 0:
                ComponentActivity.a(this.activity, componentActivity);
                return;
            default:
                // Every kind other than 0 lands here and needs the stored activity to be a
                // FragmentActivity, or the cast throws ClassCastException.
                FragmentHostCallback host = ((FragmentActivity) this.activity).a.a;
                host.d.b(host, host, null);
        }
    }
}
