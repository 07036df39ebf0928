/*
 * Settles a pending UNKNOWN consent status once an update finishes. For an EEA or unknown location
 * it shows the dialog unless timedOut is set. Otherwise, or on error, it stores IMPLICIT and
 * reports true to the result listener.
 */
package com.zenrolio.userconsent;

import android.app.Activity;

public class UnknownConsentUpdateListener implements ConsentUpdateListener {
    public final Consent consent;

    public final Activity activity;

    public final ConsentResultListener resultListener;

    public UnknownConsentUpdateListener(Consent c, Activity activity, ConsentResultListener resultListener) {
        this.consent = c;
        this.activity = activity;
        this.resultListener = resultListener;
    }

    @Override
    public void onStatusUpdate(boolean z) {
        if (z) {
            if (!this.consent.timedOut) {
                // When the dialog is skipped for a timeout, resultListener is not called from
                // here.
                this.consent.showDialog(this.activity, this.resultListener, false);
            } else {
                Consent.LOG.info("request: UNKNOWN status update cancelled, timeout");
            }
        } else {
            Consent.LOG.warn("request: UNKNOWN status update to IMPLICIT");
            this.consent.persistenceManager.setStatus(ConsentStatus.IMPLICIT);
            this.resultListener.onResult(true);
        }
        // The flag is cleared after every status outcome, so a later request is not cancelled by
        // an old timeout.
        this.consent.timedOut = false;
    }

    @Override
    public void onError(String str) {
        // Network errors are handled like a non-EEA location: IMPLICIT is stored and the flag is
        // cleared.
        Consent.LOG.warn("request: UNKNOWN status update to IMPLICIT due to network error");
        this.consent.persistenceManager.setStatus(ConsentStatus.IMPLICIT);
        this.resultListener.onResult(true);
        this.consent.timedOut = false;
    }
}
