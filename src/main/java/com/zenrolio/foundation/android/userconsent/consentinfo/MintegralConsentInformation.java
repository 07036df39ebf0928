/*
 * Fixed ConsentInformation for one provider, with its name and privacy policy address hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class MintegralConsentInformation extends ConsentInformation
{
	public MintegralConsentInformation()
	{
		super("Mintegral", "https://www.mintegral.com/en/privacy/");
	}
}
