/*
 * Stand-in for the AppLovin SDK (com.applovin.adview.AppLovinFullscreenActivity), which no registry here serves: the full-screen ad screen; the step run on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.adview;

public class AppLovinFullscreenActivity {

    public static void a(AppLovinFullscreenActivity target) {
    }
}
