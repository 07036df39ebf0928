/*
 * Stand-in for the Unity Ads SDK internals (com.unity3d.services.ads.video.VideoPlayerView), which no registry here serves: a class of the SDK
 * whose steps CompatHelper names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.unity3d.services.ads.video;

public class VideoPlayerView {
    public void setAudioFocusRequest(int focusGain) {
    }
}
