/*
 * Runs one of several start-up calls on the stored Context, chosen by kind. Kind 1 moves kind 2's
 * ProfileInstaller call onto a fresh background thread instead of the caller's thread.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.inmobi.media.K9;
import com.inmobi.media.yc;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InitTask implements Runnable {
    public final Context context;
    public final int kind;
    public InitTask(Context context, int kind) {
this.kind = kind;
this.context = context;
}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                K9.a(this.context);
                return;
            case 1:
                Context context = this.context;
                // Core size 0, a maximum of 1 and an unbounded queue give at most one worker
                // thread; with zero keep-alive, that thread ends as soon as the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new InitTask(context, 2));
                return;
            case 2:
                Context context2 = this.context;
                ProfileInstaller.b(context2, new ExecutorAdapter(1), ProfileInstaller.a, false);
                return;
            case 3:
                com.applovin.impl.d1.c(this.context);
                return;
            case 4:
                yc.b(this.context);
                return;
            default:
                yc.d(this.context);
                return;
        }
    }
}
