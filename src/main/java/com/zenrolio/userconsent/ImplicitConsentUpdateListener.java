/*
 * Listener that resets the persisted status to UNKNOWN when an update reports an EEA or unknown
 * location. Otherwise it only logs, and it ignores errors.
 */
package com.zenrolio.userconsent;

import com.zenrolio.foundation.diagnostics.Log;

public class ImplicitConsentUpdateListener implements ConsentUpdateListener {

    public final Consent consent;

    public ImplicitConsentUpdateListener(Consent c) {
        this.consent = c;
    }

    @Override
    public void onStatusUpdate(boolean z) {
        Log log = Consent.LOG;
        // The log shows "UNKNOWN" when z is true and "same" when it is false.
        String str = "same";
        Object[] objArr = new Object[1];
        if (z) {
            str = "UNKNOWN";
        }
        objArr[0] = str;
        log.infoWithArgs("request: IMPLICIT status update to %s", objArr);
        if (z) {
            this.consent.persistenceManager.setStatus(ConsentStatus.UNKNOWN);
        }
    }

    @Override
    public void onError(String str) {
    }
}
