/*
 * Stand-in for the User Messaging Platform (UMP) consent SDK (com.google.android.ump.UserMessagingPlatform), which no registry here serves: the entry point of the UMP SDK, with the listeners of a consent form load.
 * Nothing is asked of any server: consent is not required and no consent or privacy options form
 * is available, unless a test sets a status and a form (setTestConsent). Each form shown is
 * counted, so a test can see that the app asked for it.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    private static ConsentForm form;
    private static int privacyOptionsFormRequests;

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return form != null;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            // Always succeeds at once and ignores the parameters, unlike the UMP SDK, which asks a
            // server.
            successListener.onConsentInfoUpdateSuccess();
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        if (form != null) {
            successListener.onConsentFormLoadSuccess(form);
        } else {
            failureListener.onConsentFormLoadFailure(new FormError(1, "No available form can be built."));
        }
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        privacyOptionsFormRequests++;
        if (form != null) {
            form.show(activity, onConsentFormDismissedListener);
        } else {
            onConsentFormDismissedListener.onConsentFormDismissed(
                    new FormError(1, "Privacy options form is not required."));
        }
    }

    /**
     * For tests: the status the next update reports and the form that loads (null: none).
     */
    public static void setTestConsent(int status, ConsentForm consentForm) {
        consentStatus = status;
        form = consentForm;
    }

    /**
     * For tests: how many times the privacy options form was asked for.
     */
    public static int getPrivacyOptionsFormRequests() {
        return privacyOptionsFormRequests;
    }
}
