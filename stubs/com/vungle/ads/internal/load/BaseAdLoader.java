/*
 * Stand-in for the Vungle (Liftoff) SDK (com.vungle.ads.internal.load.BaseAdLoader), which no registry here serves: an ad loader; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.vungle.ads.internal.load;

public class BaseAdLoader {

    public static void a(BaseAdLoader target) {
    }
}
