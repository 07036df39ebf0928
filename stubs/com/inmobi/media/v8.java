/*
 * Stand-in for the InMobi SDK (com.inmobi.media.v8), which no registry here serves: the SDK's video
 * view, with the steps posted for it and the media player callbacks its listeners hand on (error,
 * completion, size change). No video plays in this build, so they do nothing.
 */
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class v8 extends View {

    public v8(Context context) {
        super(context);
    }

    public static void a(v8 view) {
    }

    public static void b(v8 view) {
    }

    /** A media player error; not handled here. */
    public static boolean a(v8 view, MediaPlayer player, int what, int extra) {
        return false;
    }

    public static void a(v8 view, MediaPlayer player) {
    }

    public static void c(v8 view, MediaPlayer player, int width, int height) {
    }
}
