/*
 * Stand-in for the AppLovin SDK (com.applovin.impl.a), which no registry here serves: an SDK part with a step run later. The SDK's own work is not part of this build, so it does nothing.
 */
package com.applovin.impl;

public class a {

    public void b() {
    }
}
