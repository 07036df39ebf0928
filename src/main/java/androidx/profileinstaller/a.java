/*
 * A runnable that stores a context and, when run, schedules an InitTask built from that context on
 * the main thread's looper after a delay.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

import unnamed.InitTask;

public final class a implements Runnable {
    public final Context a;

    public a(ProfileInstallerInitializer initializer, Context context) {
        this.a = context;
    }

    @Override
    public final void run() {
        // On SDK 28 and later the handler comes from
        // ProfileInstallerInitializer.Handler28Impl.createAsync; earlier versions use a plain
        // Handler on the same main looper.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        // Post the work on the main looper after a randomized delay of 5 to 6 seconds
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        // nextInt is 0 to 999, so a draw of 420 gives a 5420 ms delay.
        handler.postDelayed(new InitTask(this.a, 1), nextInt + 5000);
    }
}
