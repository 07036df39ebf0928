/*
 * Runnable that wraps a DispatchRunnable. Mode 0 simply runs it. Any other mode may first report
 * the ads-stack startup time, then runs it. The report needs DebugMenu enabled with its ads-init
 * toast option on, and it is guarded by the StartupPerformance.c flag, which this code sets before
 * reporting. The same message goes both to StartupPerformance.a and to the Startup debug menu
 * category.
 */
package unnamed;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.android.utils.performance.StartupPerformance;

import java.util.Locale;

public final class StartupTaskRunnable implements Runnable {

    public final DispatchRunnable task;
    public final int modeIndex;

    public StartupTaskRunnable(DispatchRunnable task, int modeIndex) {
        this.modeIndex = modeIndex;
        this.task = task;
    }

    @Override
    public final void run() {
        int mode = this.modeIndex;
        DispatchRunnable task = this.task;
        switch (mode) {
            case 0:
                ProviderRegistry registry = ProviderRegistry.a;
                task.run();
                return;
            default:
                // Reports the ads stack startup time once, when the debug option is on
                if (DebugMenu.isEnabled() && DebugMenu.getShowAdsInitTimeToast()
                        && !StartupPerformance.c) {
                    // The flag is set before the message is built, so a second run skips the
                    // report even if the report itself throws.
                    StartupPerformance.c = true;
                    // For example, MonotonicTime.a() returning 1800 with StartupPerformance.a at
                    // 1200 gives "Ads stack initialization took 600 ms".
                    long elapsed = MonotonicTime.a() - StartupPerformance.a;
                    String message = String.format(Locale.getDefault(), "Ads stack initialization took %d ms", elapsed);
                    StartupPerformance.a(ApplicationDelegateBase.f(), message);
                    DebugMenu.MenuCategory menuCategory = DebugMenu.Startup;
                    menuCategory.getClass();
                    DebugMenu.addText(menuCategory, message);
                }
                // The task runs whether or not the report fired.
                task.run();
        }
    }
}
