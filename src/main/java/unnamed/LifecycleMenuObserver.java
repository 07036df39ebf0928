/*
 * Adds a menu provider to a MenuHostHelper's provider list when the lifecycle reaches a minimum
 * state, and removes it when the lifecycle drops below that state. The host's invalidation
 * callback runs after each add or remove. ON_DESTROY hands the provider to the host's c method
 * instead.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleMenuObserver implements LifecycleEventObserver {



    public final MenuHostHelper menuHost;
    public final Lifecycle.State minState;
    public final MenuProvider menuProvider;

    public LifecycleMenuObserver(MenuHostHelper menuHost, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHost = menuHost;
        this.minState = state;
        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {

        MenuHostHelper menuHostHelper = menuHost;
        Runnable invalidateCallback = menuHostHelper.a;
        CopyOnWriteArrayList<MenuProvider> providers = menuHostHelper.b;
        Lifecycle.Event.Companion.getClass();

        // Event that brings the lifecycle up to the minimum state.
        Lifecycle.Event upEvent;
        Lifecycle.State state = this.minState;
        // Lifecycle.State ordinals run DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so 2 is
        // CREATED, 3 STARTED and 4 RESUMED. DESTROYED or INITIALIZED give null, which no event
        // equals.
        switch (state.ordinal()) {
            case 2:
                upEvent = Lifecycle.Event.ON_CREATE;
                break;
            case 3:
                upEvent = Lifecycle.Event.ON_START;
                break;
            case 4:
                upEvent = Lifecycle.Event.ON_RESUME;
                break;
            default:
                upEvent = null;
        }
        MenuProvider menuProvider = this.menuProvider;
        if (event == upEvent) {
            // CopyOnWriteArrayList accepts duplicates, so a repeated up event adds the provider
            // again, and the remove below drops only one copy.
            providers.add(menuProvider);
            invalidateCallback.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.c(menuProvider);
        } else {
            // Event that takes the lifecycle down below the minimum state.
            Lifecycle.Event downEvent = null;
            // For a minimum of CREATED the down event is ON_DESTROY, which is already handled
            // above. So only STARTED, with ON_STOP, and RESUMED, with ON_PAUSE, reach the removal
            // here.
            switch (state.ordinal()) {
                case 2:
                    downEvent = Lifecycle.Event.ON_DESTROY;
                    break;
                case 3:
                    downEvent = Lifecycle.Event.ON_STOP;
                    break;
                case 4:
                    downEvent = Lifecycle.Event.ON_PAUSE;
                    break;
            }
            if (event == downEvent) {
                providers.remove(menuProvider);
                invalidateCallback.run();
            }
        }
    }
}
