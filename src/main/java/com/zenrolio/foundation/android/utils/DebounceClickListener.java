package com.zenrolio.foundation.android.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener unless the previous one it passed came less than
 * {@link #DEBOUNCE_MILLIS} before, so a double tap does not act twice.
 */
public class DebounceClickListener implements View.OnClickListener {
    public static final long DEBOUNCE_MILLIS = 500;

    private final View.OnClickListener listener;
    /**
     * Starting one interval in the past lets the very first click pass, even when elapsedRealtime
     * is still below 500 just after boot.
     */
    private long lastClickTime = -DEBOUNCE_MILLIS;

    public DebounceClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot block or release
        // clicks.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DEBOUNCE_MILLIS) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
