/*
 * Stand-in for the InMobi SDK (com.inmobi.media.q1), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.media;

public class q1 {

    public static void a(q1 target) {
    }

    // Named by AdMetaInfoRunnable.
    public static void b(q1 target, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void a(q1 target, com.inmobi.ads.AdMetaInfo info) {
    }
}
