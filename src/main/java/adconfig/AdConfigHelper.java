package adconfig;

import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.debug.DebugMenu;

/**
 * Shared default of ad configurations: the ad logger runs only while the debug menu is on.
 */
public final class AdConfigHelper {
    /**
     * No instances: the class holds only the shared static default.
     */
    private AdConfigHelper() {
    }

    public static boolean isAdLoggerEnabled(IAdConfiguration configuration) {
        return DebugMenu.isEnabled();
    }
}
