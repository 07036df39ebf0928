/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.x5), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl;

public class x5 {

    public static void l(x5 target) {
    }
}
