/*
 * Forwards each video size change, with width and height unchanged, to one of three view types'
 * static handlers: kind 0 for AdVideoView, 1 for B6 and any other value for v8.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.B6;
import com.vungle.ads.internal.ui.view.AdVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;
    public VideoSizeListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        // A view that does not match its kind throws ClassCastException only when a size change
        // arrives, not when the listener is built.
        switch (this.kind) {
            case 0:
                AdVideoView.a((AdVideoView) this.view, mediaPlayer, width, height);
                return;
            case 1:
                B6.a((B6) this.view, mediaPlayer, width, height);
                return;
            default:
                com.inmobi.media.v8.c((com.inmobi.media.v8) this.view, mediaPlayer, width, height);
                return;
        }
    }
}
