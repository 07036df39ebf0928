/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.v), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl;

public class v {

    public static void k(v target) {
    }
}
