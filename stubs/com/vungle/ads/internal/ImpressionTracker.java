/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.ImpressionTracker), which no registry here serves: a class of the SDK
 * whose steps ImpressionPreDrawListener names. The SDK's own work is not part of this build, so each step does
 * nothing; drawing goes on.
 */
package com.vungle.ads.internal;

public class ImpressionTracker {
    public static boolean a(ImpressionTracker tracker) {
        return true;
    }
}
