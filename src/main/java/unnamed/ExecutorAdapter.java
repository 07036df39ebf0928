/*
 * Executor whose mode picks where a task runs. Mode 0 queues it on ArchTaskExecutor's disk-IO
 * executor, mode 1 runs it at once on the calling thread, and any other value hands it to
 * AppLovinSdkUtils.runOnUiThread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
    public final int modeIndex;

    public ExecutorAdapter(int i) {
        this.modeIndex = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.modeIndex) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 1:
                // Mode 1 is synchronous, so execute returns only after the task finishes, and the
                // task's exceptions reach the caller.
                runnable.run();
                return;
            default:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
        }
    }
}
