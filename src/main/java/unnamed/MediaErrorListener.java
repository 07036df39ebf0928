/*
 * Routes MediaPlayer errors to AdVideoView.f when kind is 0 or to v8.a otherwise, casting the
 * stored view to the matching type.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.vungle.ads.internal.ui.view.AdVideoView;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final View view;

    public MediaErrorListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The returned boolean goes back to MediaPlayer: true marks the error handled, and false
        // makes it call the completion listener.
        switch (kind) {
            case 0:
                return AdVideoView.f((AdVideoView) view, mediaPlayer, what, extra);
            default:
                return com.inmobi.media.v8.a((com.inmobi.media.v8) view, mediaPlayer, what, extra);
        }
    }
}
