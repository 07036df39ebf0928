/*
 * Stand-in for the Vungle (Liftoff) SDK (com.vungle.ads.internal.ui.AdActivity), which no registry here serves: the full-screen ad screen; its window insets are taken as they come.
 */
package com.vungle.ads.internal.ui;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public class AdActivity {

    public static WindowInsetsCompat a(AdActivity activity, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
