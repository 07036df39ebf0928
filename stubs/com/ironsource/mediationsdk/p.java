/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.p), which no registry here serves: the SDK's central object (o()). No network was initialized in this build, so it has no native ad controller and no placement data.
 */
package com.ironsource.mediationsdk;

import com.ironsource.l9;
import com.ironsource.n9;

public class p {

    private static final p INSTANCE = new p();

    public static p o() {
        return INSTANCE;
    }

    /** The native ad controller, or null before the SDK is initialized. */
    public l9 i() {
        return null;
    }

    /** The stored data of a placement, or null when none is known. */
    public n9 o(String placementName) {
        return null;
    }
}
