/*
 * Adapts one Runnable to two callback interfaces. As a task Continuation it hands the runnable and
 * the finished task to CrashlyticsWorker.a. As j4.b it forwards the runnable and all three
 * arguments to j4's static b.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

public final class CrashlyticsTaskContinuation implements Continuation, com.applovin.impl.j4.b {
    public final Runnable runnable;

    public CrashlyticsTaskContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.applovin.impl.j4.b
    public final void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.j4.b(this.runnable, z, obj, obj2);
    }

    @Override
    public Object then(Task task) {
return CrashlyticsWorker.a(this.runnable, task);
}
}
