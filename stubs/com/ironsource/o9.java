/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.o9), which no registry here serves: an SDK part with a step run later. The SDK's own work is not part of this build, so it does nothing.
 */
package com.ironsource;

public class o9 {

    public void F() {
    }
}
