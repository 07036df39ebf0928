/*
 * Static helpers around the Android display-cutout APIs, which exist only from API level 28, so
 * callers must guard older devices.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void allowCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // Writes the raw mode value 1 straight into the params object.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void allowCutoutAlways(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
