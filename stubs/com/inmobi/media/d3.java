/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.d3), which no registry here serves: a class of the SDK
 * whose steps ImpressionPreDrawListener names. The SDK's own work is not part of this build, so each step does
 * nothing; drawing goes on.
 */
package com.inmobi.media;

public class d3 {
    public static boolean a(d3 target) {
        return true;
    }
}
