/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.v4), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl;

public class v4 {

    public static void b(v4 target) {
    }

    // Named by ImpressionPreDrawListener.
    public static boolean a(v4 target) {
        return true;
    }
}
