/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.D1), which no registry here serves: a class of the SDK
 * whose steps AdMetaRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class D1 {
    public static void y(D1 owner, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void z(D1 owner, com.inmobi.ads.AdMetaInfo info) {
    }
}
