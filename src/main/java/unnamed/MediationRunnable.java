/*
 * Runnable that defers one of two static MediationServiceImpl calls, each taking the service, a g
 * mediator, an Activity, an a.a_2 listener and three more values. Each constructor fixes both the
 * selector and the types put into the three Object fields, so run() can cast those fields back.
 * The first form feeds a String, a MaxAdapterParametersImpl and a u2 to g; the second feeds a w2,
 * a ViewGroup and a Lifecycle to h.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.a;

public final class MediationRunnable implements Runnable {
    // Set by the constructor used: 0 for the first, 1 for the second.
    public final int switchingField;
    public final MediationServiceImpl mediationService;
    /**
     * Shared slot holding a String from the first constructor and a w2 from the second.
     */
    public final Object adUnitData;
    public final com.applovin.impl.mediation.g mediator;
    /**
     * Holds a MaxAdapterParametersImpl, or a ViewGroup when set by the second constructor.
     */
    public final Object adapterParams;
    /**
     * Holds a u2, or a Lifecycle when set by the second constructor.
     */
    public final Object extra;
    public final Activity activity;
    public final a.a_2 listener;

    public MediationRunnable(
            MediationServiceImpl mediationServiceImpl,
            com.applovin.impl.mediation.g mediator,
            String str,
            MaxAdapterParametersImpl maxAdapterParametersImpl,
            com.applovin.impl.u2 extra,
            Activity activity,
            a.a_2 listener
    ) {
        this.switchingField = 0;
        this.mediationService = mediationServiceImpl;
        this.mediator = mediator;
        adUnitData = str;
        adapterParams = maxAdapterParametersImpl;
        this.extra = extra;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        Object obj = this.extra;
        Object obj2 = this.adapterParams;
        Object obj3 = this.adUnitData;
        // The fields are final and set only by the two constructors, so these casts always match
        // the selector.
        switch (i) {
            case 0: {
                String str = (String) obj3;
                MaxAdapterParametersImpl maxAdapterParametersImpl = (MaxAdapterParametersImpl) obj2;
                com.applovin.impl.u2 extra = (com.applovin.impl.u2) obj;
                Activity activity = this.activity;
                a.a_2 listener = this.listener;
                MediationServiceImpl.g(mediationService, mediator, str, maxAdapterParametersImpl, extra, activity, listener);
            } break;
            default: {
                com.applovin.impl.w2 adUnitData = (com.applovin.impl.w2) obj3;
                ViewGroup viewGroup = (ViewGroup) obj2;
                Lifecycle lifecycle = (Lifecycle) obj;
                Activity activity = this.activity;
                a.a_2 listener = this.listener;
                // Here the unit data comes before the mediator, the reverse of the order used for
                // g above.
                MediationServiceImpl.h(mediationService, adUnitData, mediator, viewGroup, lifecycle, activity, listener);
            }
        }
    }

    /**
     * Stores the ViewGroup in adapterParams and the Lifecycle in extra.
     */
    public MediationRunnable(MediationServiceImpl mediationServiceImpl, com.applovin.impl.w2 adUnitData, com.applovin.impl.mediation.g mediator, ViewGroup viewGroup, Lifecycle lifecycle, Activity activity, a.a_2 listener) {
        this.switchingField = 1;
        this.mediationService = mediationServiceImpl;
        this.adUnitData = adUnitData;
        this.mediator = mediator;
        adapterParams = viewGroup;
        extra = lifecycle;
        this.activity = activity;
        this.listener = listener;
    }
}
