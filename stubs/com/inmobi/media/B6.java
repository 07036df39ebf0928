/*
 * Stand-in for the InMobi SDK (com.inmobi.media.B6), which no registry here serves: a video view of
 * the SDK that is told of the media player's size changes. No video plays in this build, so it does
 * nothing.
 */
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class B6 extends View {

    public B6(Context context) {
        super(context);
    }

    public static void a(B6 view, MediaPlayer player, int width, int height) {
    }
}
