/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.w5), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl;

public class w5 {

    public static void e(w5 target) {
    }
}
