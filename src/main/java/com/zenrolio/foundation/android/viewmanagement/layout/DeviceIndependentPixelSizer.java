/*
 * Holds the display metrics used to convert between pixels and device-independent pixels, read
 * from a context's resources or passed in directly.
 */
package com.zenrolio.foundation.android.viewmanagement.layout;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceIndependentPixelSizer {

    public final DisplayMetrics displayMetrics;

    public DeviceIndependentPixelSizer(Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public DeviceIndependentPixelSizer(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

}
