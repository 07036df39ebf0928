/*
 * Stand-in for the Vungle (Liftoff) SDK (com.vungle.ads.internal.ui.view.AdVideoView), which no registry here serves: the video view of a full-screen ad, with the callback told of its transform,
 * and the media player callbacks its listeners hand on (error, completion, size change). No video plays
 * in this build, so they do nothing.
 */
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class AdVideoView extends View {

    public interface VideoTransformCallback {
        void onVideoTransformed(float x, float y);
    }

    public AdVideoView(Context context) {
        super(context);
    }

    /** A media player error; not handled here. */
    public static boolean f(AdVideoView view, MediaPlayer player, int what, int extra) {
        return false;
    }

    public static void d(AdVideoView view, MediaPlayer player) {
    }

    public static void a(AdVideoView view, MediaPlayer player, int width, int height) {
    }
}
