/*
 * Stand-in for the Vungle (Liftoff) SDK internals (com.vungle.ads.internal.ui.view.VideoContentView, not on Maven Central): the video view of a full-screen ad; its click handler takes the clicked view.
 * The SDK's own handling is not part of this build, so the handler does nothing.
 */
package com.vungle.ads.internal.ui.view;

import android.view.View;

public class VideoContentView {

    /** Takes the video's new transform; without the SDK it does nothing. */
    public static void b(VideoContentView target, float x, float y) {
    }

    public static void a(VideoContentView target, View view) {
    }
}
