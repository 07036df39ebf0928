/*
 * Runnable that defers one of four static calls on a stored g mediator, each taking the same
 * MaxAdapterResponseParameters and Activity captured at construction. Selector 0 calls n, 1 calls
 * a, 2 calls l, and any other value calls p.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class MediationResponseTask implements Runnable {
    // Selects which mediator call run() makes.
    public final int switchingField;
    public final com.applovin.impl.mediation.g mediator;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    /**
     * The parameters object is stored by reference, so changes made to it before run() are seen by
     * the call.
     */
    public MediationResponseTask(com.applovin.impl.mediation.g mediator, MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, int switchingField) {
        this.switchingField = switchingField;
        this.mediator = mediator;
        parameters = maxAdapterResponseParameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int switchingField = this.switchingField;
        Activity activity = this.activity;
        MaxAdapterResponseParameters parameters = this.parameters;
        com.applovin.impl.mediation.g mediator = this.mediator;

        switch (switchingField) {
            case 0: {
                com.applovin.impl.mediation.g.n(mediator, parameters, activity);
            } break;
            case 1: {
                com.applovin.impl.mediation.g.a(mediator, parameters, activity);
            } break;
            case 2: {
                com.applovin.impl.mediation.g.l(mediator, parameters, activity);
            } break;
            // Negative selectors and anything above 2 end here.
            default: {
                com.applovin.impl.mediation.g.p(mediator, parameters, activity);
            }
        }
    }
}
