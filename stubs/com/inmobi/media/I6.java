/*
 * Stand-in for the InMobi SDK (com.inmobi.media.I6), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.media;

public class I6 {

    public static void a(I6 target) {
    }
}
