/*
 * Fixed ConsentInformation for one service, with its display name and privacy policy address
 * hard-coded in the constructor.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class FirebaseAnalyticsConsentInformation extends ConsentInformation
{
	public FirebaseAnalyticsConsentInformation()
	{
		super("Firebase by Google", "https://firebase.google.com/support/privacy/");
	}
}
