/*
 * Stand-in for the Vungle (Liftoff) SDK (com.vungle.ads.internal.ui.view.AdVideoView), which no registry here serves: the video view of a full-screen ad, with the callback told of its transform.
 */
package com.vungle.ads.internal.ui.view;

public class AdVideoView {

    public interface VideoTransformCallback {
        void onVideoTransformed(float x, float y);
    }
}
