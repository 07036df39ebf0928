/*
 * Fixed ConsentInformation for one service, with its display name and privacy policy address
 * hard-coded in the constructor.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class AppCenterAnalyticsConsentInformation extends ConsentInformation
{
	public AppCenterAnalyticsConsentInformation()
	{
		super("App Center", "https://docs.microsoft.com/en-us/appcenter/gdpr/faq");
	}
}
