/*
 * Media completion listener that passes the player and the stored view to a view type's static
 * handler; kind 0 expects an AdVideoView and any other kind expects a v8.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.vungle.ads.internal.ui.view.AdVideoView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final View view;
    public VideoCompletionListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // The casts run only at completion time, so a view that does not match its kind
                // fails then, not at construction.
                AdVideoView.d((AdVideoView) this.view, mediaPlayer);
                return;
            default:
                com.inmobi.media.v8.a((com.inmobi.media.v8) this.view, mediaPlayer);
                return;
        }
    }
}
