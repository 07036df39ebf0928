/*
 * Adds a display watchdog and guards against duplicate callbacks for full-screen ads. showAd
 * schedules an action on the UI thread that reports DISPLAY_TIMEOUT through notifyFailed if
 * notifyDisplayed has not arrived within 5000 ms. Flags reset by each loadAd suppress a second
 * dismiss, a dismiss after an error, and a display after a timeout.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

public abstract class InterstitialAdUnit extends ContentAdUnit {
    private static final int DISPLAY_TIMEOUT_MILLIS = 5000;
    private boolean displayed;
    /**
     * Created once, so the same instance can be both scheduled and cancelled.
     */
    private final Runnable displayTimeoutAction = new DisplayTimeoutAction();
    private final Log log = LogFactory.createLog("InterstitialAdUnit");
    private boolean onDismissHandled;
    private boolean onErrorHandled;
    protected final IAdExecutionContext adExecutionContext;
    protected final boolean isPoststitial;
    private boolean timeoutError;

    private class DisplayTimeoutAction implements Runnable {
        private DisplayTimeoutAction() {
        }

        @Override // java.lang.Runnable
        public void run() {
            // If the display already happened, the action does nothing, including when it was
            // scheduled after a synchronous display.
            if (!InterstitialAdUnit.this.displayed) {
                InterstitialAdUnit.this.notifyFailed(AdError.DISPLAY_TIMEOUT);
            }
        }
    }

    public InterstitialAdUnit(boolean isPoststitial, Log log, IAdExecutionContext adExecutionContext) {
        super(log);
        this.isPoststitial = isPoststitial;
        this.adExecutionContext = adExecutionContext;
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
    public void loadAd() {
        // The guards apply per load; displayed is reset by showAd instead.
        this.onDismissHandled = false;
        this.onErrorHandled = false;
        this.timeoutError = false;
        super.loadAd();
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
    public void notifyDismissed() {
        // A second dismiss for the same load is logged and dropped.
        if (this.onDismissHandled) {
            this.log.errorWithStackTrace("onDismiss called more than once for " + getName());
            return;
        }
        this.onDismissHandled = true;
        // After an error, the dismiss is marked handled but not forwarded, because the error has
        // already ended the show.
        if (this.onErrorHandled) {
            this.log.errorWithStackTrace("onDismiss called after onError for " + getName());
        } else {
            super.notifyDismissed();
        }
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
    public void notifyDisplayed() {
        // A display that arrives after the watchdog fired is ignored, because the failure was
        // already reported.
        if (this.timeoutError) {
            this.log.errorWithStackTrace("onDisplay is called after \"Display timeout\" error for " + getName());
            return;
        }
        this.displayed = true;
        this.adExecutionContext.cancelAction(this.displayTimeoutAction);
        super.notifyDisplayed();
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
    public void notifyFailed(AdError adError) {
        // Any failure stops the watchdog, and DISPLAY_TIMEOUT also blocks a later display
        // callback.
        this.onErrorHandled = true;
        this.adExecutionContext.cancelAction(this.displayTimeoutAction);
        if (adError == AdError.DISPLAY_TIMEOUT) {
            this.timeoutError = true;
        }
        super.notifyFailed(adError);
    }

    @Override // com.zenrolio.foundation.advertising.provider.content.ContentAdUnit
    public void showAd() {
        // The flag is reset before showing so a display during super.showAd counts. The watchdog
        // is scheduled afterwards, and if the ad is already displayed when it runs, it does
        // nothing.
        this.displayed = false;
        super.showAd();
        this.adExecutionContext.scheduleOnUiThread(this.displayTimeoutAction, 5000);
    }
}
