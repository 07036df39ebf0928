/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.gb), which no registry here serves: a class of the SDK
 * whose steps WindowInsetsListener names. The SDK's own work is not part of this build, so insets are handed
 * on unchanged.
 */
package com.inmobi.media;

public class gb {
    public static android.view.WindowInsets a(gb target, android.view.View view, android.view.WindowInsets insets) {
        return insets;
    }
}
