/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.adview.b), which no registry here serves: a class of the SDK
 * whose steps TouchListener names. The SDK's own work is not part of this build, so each step does
 * nothing and a touch is not consumed.
 */
package com.applovin.impl.adview;

public class b {
    public static boolean c(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
