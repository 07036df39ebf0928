/*
 * Static one-line wrappers over platform calls for audio focus and broadcast receiver
 * registration, each passing its arguments straight through.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelper {

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // The constructor argument is the focus-gain type, and each call returns a new builder
        // that the caller still has to build.
        return new AudioFocusRequest.Builder(2);
    }

    public static void doNothing() {
    }

    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only broadcasters that hold the named permission can deliver to this receiver, and the
        // null scheduler makes onReceive run on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
