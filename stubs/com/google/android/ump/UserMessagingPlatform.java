/*
 * Stand-in for the User Messaging Platform (UMP) consent SDK (com.google.android.ump.UserMessagingPlatform), which no registry here serves: the entry point of the UMP SDK, with the listeners of a consent form load.
 */
package com.google.android.ump;

public class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
