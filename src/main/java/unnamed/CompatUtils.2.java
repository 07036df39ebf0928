package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;

import java.util.List;

public final class CompatUtils {
    /**
     * Thin wrapper so callers can reach the WindowInsets.getInsets type-mask overload through one
     * method without touching the call directly.
     */
    public static Insets getInsets128(WindowInsets insets) {
        return insets.getInsets(128);
    }

    public static Insets getInsets16(WindowInsets insets) {
        return insets.getInsets(16);
    }

    /**
     * Both extension queries go through SdkExtensions, which exists only on newer platform
     * releases, so callers must check the API level first.
     */
    public static int getSdkExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    // All recorded exit reasons of every process of this app.
    public static List getHistoricalExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * Asks for at most one record, which is the most recent exit of the package.
     */
    public static List getLatestExitReason(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    /**
     * Caps the result at the ten newest records.
     */
    public static List getRecentExitReasons(ActivityManager manager, String packageName) {
        return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
