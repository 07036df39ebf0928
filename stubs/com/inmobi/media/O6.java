/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.O6, not on Maven Central): an ad view part whose click handler takes the clicked view.
 * The SDK's own handling is not part of this build, so the handler does nothing.
 */
package com.inmobi.media;

import android.view.View;

public class O6 {

    public static void a(O6 target, View view) {
    }
}
