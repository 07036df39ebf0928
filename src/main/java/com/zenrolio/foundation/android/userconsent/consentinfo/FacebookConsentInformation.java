/*
 * Fixed ConsentInformation for one ad network, with its display name and policy address
 * hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class FacebookConsentInformation extends ConsentInformation
{
	public FacebookConsentInformation()
	{
		super("Facebook Audience Network", "https://www.facebook.com/about/privacy/update");
	}
}
