/*
 * Fixed ConsentInformation for one advertising provider, with its display name and policy address
 * hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class AdmobConsentInformation extends ConsentInformation
{
	public AdmobConsentInformation()
	{
		super("Admob by Google", "https://policies.google.com/technologies/partner-sites");
	}
}
