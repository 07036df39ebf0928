/*
 * Observes lifecycle events in one of two modes. Kind 0 forwards every owner and event to a
 * LifecycleCrashlyticsLogger. Any other kind keeps a SavedStateRegistry's flag f matching whether
 * the owner is started: it sets f on ON_START, clears it on ON_STOP and ignores all other events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleStateObserver implements LifecycleEventObserver {

    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch(this.kind) {
            case 0:
                ((LifecycleCrashlyticsLogger)this.target).invoke(owner, event);
                return;
            default: {
                SavedStateRegistry savedStateRegistry = (SavedStateRegistry)this.target;
                int ignored = SavedStateRegistry.g_2;
                if(event == Lifecycle.Event.ON_START) {
                    savedStateRegistry.f = true;
                    return;
                }
                if(event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistry.f = false;
                }
            }
        }
    }
}
