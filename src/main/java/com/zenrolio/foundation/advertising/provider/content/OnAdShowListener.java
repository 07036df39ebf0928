package com.zenrolio.foundation.advertising.provider.content;

/**
 * Told what became of one ad show: displayed, then dismissed, or an error instead.
 */
public interface OnAdShowListener {
    void onDismiss(AdInfo adInfo);

    void onDisplay(AdInfo adInfo);

    /**
     * Comes instead of onDisplay. message says why the show failed.
     */
    void onError(String message, AdInfo adInfo);
}
