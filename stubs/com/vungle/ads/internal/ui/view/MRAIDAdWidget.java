/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.ui.view.MRAIDAdWidget), which no registry here serves: a class of the SDK
 * whose steps DispatchTouchListener names. The SDK's own work is not part of this build, so each step does
 * nothing and a touch is not consumed.
 */
package com.vungle.ads.internal.ui.view;

public class MRAIDAdWidget {
    public static boolean a(MRAIDAdWidget widget, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
