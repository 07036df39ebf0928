/*
 * Runnable that later hands a stored a0 ad, a timestamp, an interstitial flag and oa options to
 * the static a0.a overload that matches the callback's real kind. The selector decides whether the
 * KeyEvent.Callback is cast to an Activity or to a View. Callers must therefore pair selector 0
 * with an Activity and any other selector with a View.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class AdDisplayTask implements Runnable {
    // 0: the callback is an Activity, otherwise a View.
    public final int switchingField;
    public final KeyEvent.Callback callback;
    public final boolean asInterstitial;
    public final com.inmobi.media.oa options;
    public final long timestamp;
    public final com.inmobi.media.a0 ad;

    /**
     * Arguments are stored by reference; the selector is the last parameter although it is the
     * first field.
     */
    public AdDisplayTask(com.inmobi.media.a0 ad, KeyEvent.Callback callback, long timestamp, boolean asInterstitial,
            com.inmobi.media.oa options, int switchingField) {
        this.switchingField = switchingField;
        this.ad = ad;
        this.callback = callback;
        this.timestamp = timestamp;
        this.asInterstitial = asInterstitial;
        this.options = options;
    }

    @Override
    public final void run() {
        int i = switchingField;
        KeyEvent.Callback callback = this.callback;
        switch (i) {
            case 0: {
                Activity activity = (Activity) callback;
                com.inmobi.media.a0 ad = this.ad;
                long timestamp = this.timestamp;
                boolean asInterstitial = this.asInterstitial;
                com.inmobi.media.a0.a(ad, activity, timestamp, asInterstitial, this.options);

                return;
            }
            default: {
                // Any non-zero selector reaches here, and an Activity is not a View, so a
                // mismatched pairing throws ClassCastException.
                View view = (View) callback;
                com.inmobi.media.a0 ad = this.ad;
                long timestamp = this.timestamp;
                boolean asInterstitial = this.asInterstitial;
                com.inmobi.media.a0.a(ad, view, timestamp, asInterstitial, this.options);
            }
        }
    }
}
