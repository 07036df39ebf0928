/*
 * Stand-in for the InMobi SDK (com.inmobi.media.s1), which no registry here serves: an SDK part; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.media;

public class s1 {

    public static void a(s1 target) {
    }
}
