/*
 * Stand-in for the InMobi SDK (com.inmobi.ads.InMobiAudio), which no registry here serves: the audio ad; a step posted on its behalf. The SDK's own work is not part of this build, so it does nothing.
 */
package com.inmobi.ads;

public class InMobiAudio {

    public static void a(InMobiAudio target) {
    }
}
