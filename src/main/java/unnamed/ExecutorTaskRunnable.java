/*
 * Runs one of four static actions on a stored Vungle executor when executed. Kind 0 passes the
 * executor to AnalyticsClient.a, kind 1 calls the executor class's c, kind 2 calls b, and any
 * other kind calls a.
 */
package unnamed;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;

public final class ExecutorTaskRunnable implements Runnable {

    public final int kind;
    public final VungleThreadPoolExecutor executor;

    public ExecutorTaskRunnable(VungleThreadPoolExecutor executor, int kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                AnalyticsClient.a(this.executor);
                return;
            case 1:
                VungleThreadPoolExecutor.c(this.executor);
                return;
            case 2:
                VungleThreadPoolExecutor.b(this.executor);
                return;
            default:
                VungleThreadPoolExecutor.a(this.executor);
        }
    }
}
