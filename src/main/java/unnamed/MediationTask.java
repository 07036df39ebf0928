/*
 * Packages a deferred mediation call with up to five objects plus an Activity and, when run,
 * forwards them to one of three static methods picked by kind. The same fields carry different
 * types per kind, so each caller must store values in the slots its branch casts from. A typed
 * constructor builds kind 1 for MediationServiceImpl, and the general constructor takes a kind and
 * raw objects.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

public final class MediationTask implements Runnable {
    public final Activity activity;
    public final Object adUnit;
    public final Object callback;
    public final int kind;
    public final Object parameters;
    public final Object request;
    public final Object service;

    /**
     * Always sets kind 1, so this path can only reach the MediationServiceImpl.a branch; the typed
     * parameters give compile-time checks that the general constructor lacks.
     */
    public MediationTask(MediationServiceImpl mediationServiceImpl, com.applovin.impl.j4 request, com.applovin.impl.mediation.g adUnit, MaxAdapterParametersImpl maxAdapterParametersImpl, com.applovin.impl.u4 callback, Activity activity) {
        this.kind = 1;
        this.service = mediationServiceImpl;
        this.request = request;
        this.adUnit = adUnit;
        this.parameters = maxAdapterParametersImpl;
        this.callback = callback;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 reuses parameters as a ViewGroup and callback as a Lifecycle, with request
            // and adUnit holding two strings.
            case 0:
                MaxFullscreenAdImpl maxFullscreenAdImpl = (MaxFullscreenAdImpl) this.service;
                String str = (String) this.request;
                String str2 = (String) this.adUnit;
                MaxFullscreenAdImpl.d(maxFullscreenAdImpl, str, str2, this.activity, (ViewGroup) this.parameters, (Lifecycle) this.callback);
                return;
            case 1:
                MediationServiceImpl.a((MediationServiceImpl) this.service, (com.applovin.impl.j4) this.request, (com.applovin.impl.mediation.g) this.adUnit, (MaxAdapterParametersImpl) this.parameters, (com.applovin.impl.u4) this.callback, this.activity);
                return;
            default:
                // The default branch reads service as the adapter, request as the signal provider,
                // parameters as a u4 and callback as a j4, which is a different mapping from kind
                // 1.
                com.applovin.impl.mediation.g adapter = (com.applovin.impl.mediation.g) this.service;
                MaxAdapterSignalCollectionParameters maxAdapterSignalCollectionParameters = (MaxAdapterSignalCollectionParameters) this.adUnit;
                com.applovin.impl.mediation.g.m(adapter, (MaxSignalProvider) this.request, maxAdapterSignalCollectionParameters, this.activity, (com.applovin.impl.u4) this.parameters, (com.applovin.impl.j4) this.callback);
                return;
        }
    }

    /**
     * Argument order differs here: activity comes fourth, before parameters and callback, while
     * the typed constructor takes it last.
     */
    public MediationTask(Object service, Object request, Object adUnit, Activity activity, Object parameters, Object callback, int i) {
        this.kind = i;
        this.service = service;
        this.request = request;
        this.adUnit = adUnit;
        this.activity = activity;
        this.parameters = parameters;
        this.callback = callback;
    }
}
