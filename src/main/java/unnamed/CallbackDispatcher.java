/*
 * Bundles a kind code with three captured objects so one class can act as a Tasks continuation, a
 * preference click listener, a datatransport critical section and two callback interfaces from
 * com.applovin.impl. Each interface method casts the captured objects to the types its target
 * expects and forwards them, with its own arguments, to a static method elsewhere. Only the two a
 * methods read kind, so the caller must pair the object types with the interface it registers the
 * instance under, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.preference.Preference;

import com.applovin.impl.d2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.a;
import com.zenrolio.foundation.android.debug.DebugMenuFragment;
import com.zenrolio.foundation.android.debug.DebugMenuItem;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher implements Continuation, Preference.OnPreferenceClickListener, SynchronizationGuard.CriticalSection, com.applovin.impl.j4.a, com.applovin.impl.k2.a {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackDispatcher(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }



    /**
     * First is cast to MediationServiceImpl before kind is checked, so every kind reaching here
     * needs one there. Kind 3 passes a mediation g and a j4, all other kinds a u2 and an a_2, and
     * obj is cast to String in both.
     */
    @Override
    public final void a(Object obj) {
        int currentKind = kind;
        Object third = this.third;
        Object second = this.second;
        MediationServiceImpl mediationServiceImpl = (MediationServiceImpl) first;
        switch (currentKind) {
            case 3:

                MediationServiceImpl.e(mediationServiceImpl, (com.applovin.impl.mediation.g) second, (com.applovin.impl.j4) third, (String) obj);
                return;
            default:



                MediationServiceImpl.d(mediationServiceImpl, (com.applovin.impl.u2) second, (a.a_2) third, (String) obj);
                return;
        }
    }


    /**
     * Ignores kind and returns whatever DefaultScheduler.a produces for the captured scheduler,
     * transport context and event.
     */
    @Override
    public Object execute() {
        return DefaultScheduler.a((DefaultScheduler) first, (TransportContext) second, (EventInternal) third);
    }


    @Override
    public Object then(Task task) {
        return CrashlyticsTasks.a((TaskCompletionSource) first, (AtomicBoolean) second, (CancellationTokenSource) third, task);
    }

    /**
     * Kind 5 forwards to com.applovin.impl.l.c with the SDK j in second. Any other kind forwards
     * to com.applovin.impl.m.a with a List in second and the SDK j in third, the reverse slot of
     * kind 5.
     */
    @Override
    public void a(d2 event, com.applovin.impl.j2 payload) {
        int currentKind = kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (currentKind) {
            case 5:



                com.applovin.impl.l.c((com.applovin.impl.l) first, (com.applovin.impl.sdk.j) second, (com.applovin.impl.j) third, event, payload);
                return;
            default:



                com.applovin.impl.m.a((com.applovin.impl.m) first, (List) second, (com.applovin.impl.sdk.j) third, event, payload);
                return;
        }
    }

    /**
     * Ignores kind and returns DebugMenuFragment.c's result, which Preference treats as whether
     * the click was handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        return DebugMenuFragment.c((DebugMenuItem.Text) first, (DebugMenuFragment) second, (Preference) third, preference);
    }
}
