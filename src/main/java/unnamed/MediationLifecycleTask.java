/*
 * Runnable that defers a static call on a stored g mediator, passing it a container ViewGroup, a
 * Lifecycle and an Activity captured at construction. The selector sends these to e when it is 0
 * and to u for every other value; both calls receive the arguments in the same order.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class MediationLifecycleTask implements Runnable {
    // Selects which mediator call run() makes.
    public final int switchingField;
    public final com.applovin.impl.mediation.g mediator;
    public final ViewGroup container;
    public final Lifecycle lifecycle;
    public final Activity activity;

    /**
     * All four references are stored as given; none is checked for null here.
     */
    public MediationLifecycleTask(com.applovin.impl.mediation.g mediator, ViewGroup viewGroup, Lifecycle lifecycle, Activity activity, int i) {
        this.switchingField = i;
        this.mediator = mediator;
        this.container = viewGroup;
        this.lifecycle = lifecycle;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        Activity activity = this.activity;
        Lifecycle lifecycle = this.lifecycle;
        ViewGroup viewGroup = this.container;
        com.applovin.impl.mediation.g mediator = this.mediator;
        switch (i) {
            case 0: {
                com.applovin.impl.mediation.g.e(mediator, viewGroup, lifecycle, activity);
            } break;
            default: {
                com.applovin.impl.mediation.g.u(mediator, viewGroup, lifecycle, activity);
            }
        }
    }
}
