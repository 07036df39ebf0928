/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.y5), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl;

public class y5 {

    public static void h(y5 target) {
    }
}
