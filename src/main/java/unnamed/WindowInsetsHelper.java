/*
 * Static wrappers around WindowInsetsController calls for system bar behavior and appearance, plus
 * a lookup of the SDK extension level for API level 30.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void setTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void setSwipeBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController, int mask) {
        // setSystemBarsAppearance takes the new bits first and the mask second, so passing 0 turns
        // off every appearance flag in mask and leaves the rest alone.
        windowInsetsController.setSystemBarsAppearance(0, mask);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int mask) {
        // The mask argument is used as the appearance value and only the light navigation bar flag
        // is affected: passing that flag sets it, and 0 clears it.
        windowInsetsController.setSystemBarsAppearance(mask, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController, int mask) {
        windowInsetsController.setSystemBarsAppearance(mask, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
