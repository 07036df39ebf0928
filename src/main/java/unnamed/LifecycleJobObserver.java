/*
 * Reacts to lifecycle events in one of two ways, chosen by kind. Kind 0 ties a LifecycleController
 * and a Job to the owner's current state. On destruction it calls the Job's b with null and the
 * controller's a. Below the controller's stored state b it sets the queue's flag a. At or above
 * that state it clears the flag and calls the queue's a method. Any other kind passes the menu
 * provider to the helper's c on ON_DESTROY.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleJobObserver implements LifecycleEventObserver {

    public final int kind;
    public final Object target;
    public final Object payload;

    public LifecycleJobObserver(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                if (owner.getLifecycle().b() == Lifecycle.State.DESTROYED) {
                    ((Job) this.payload).b(null);
                    ((LifecycleController) this.target).a();
                    return;
                }
                // States compare by enum order. For example, a current STARTED against a stored
                // RESUMED is below it and only sets the flag, while RESUMED against a stored
                // STARTED goes on to the flag-clearing branch.
                if (owner.getLifecycle().b().compareTo(((LifecycleController) this.target).b) < 0) {
                    ((LifecycleController) this.target).c.a = true;
                    return;
                }
                DispatchQueue dispatchQueue = ((LifecycleController) this.target).c;
                if (dispatchQueue.a) {
                    // A queue with b set refuses to restart and raises an illegal state instead,
                    // leaving a still set.
                    if (dispatchQueue.b) {
                        MiscUtils.throwIllegalState("Cannot resume a finished dispatcher");
                        return;
                    }
                    dispatchQueue.a = false;
                    dispatchQueue.a();
                }
                break;
            }
            default: {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((MenuHostHelper) this.target).c(((MenuProvider) this.payload));
                }
            }
        }
    }
}
