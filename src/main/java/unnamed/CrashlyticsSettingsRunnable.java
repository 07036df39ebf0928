/*
 * Defers a call that pairs the Crashlytics core with a settings provider: kind 0 runs
 * CrashlyticsCore.h and any other kind runs CrashlyticsCore.d, both receiving the same two objects
 * stored at construction.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsRunnable implements Runnable {
    public final CrashlyticsCore core;
    public final int kind;
    public final SettingsProvider settings;

    public CrashlyticsSettingsRunnable(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int i) {
        this.kind = i;
        this.core = crashlyticsCore;
        this.settings = settingsProvider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are read into locals once, so both branches pass identical references.
        int i = this.kind;
        SettingsProvider settingsProvider = this.settings;
        CrashlyticsCore crashlyticsCore = this.core;
        switch (i) {
            case 0:
                CrashlyticsCore.h(crashlyticsCore, settingsProvider);
                return;
            default:
                CrashlyticsCore.d(crashlyticsCore, settingsProvider);
                return;
        }
    }
}
