/*
 * Stand-in for the User Messaging Platform (UMP) consent SDK (com.google.android.ump.ConsentInformation), which no registry here serves: the consent state the UMP SDK keeps, with the listeners of its update.
 */
package com.google.android.ump;

public interface ConsentInformation {

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
