/*
 * Fixed ConsentInformation for one provider, with its name and privacy policy address hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class PangleConsentInformation extends ConsentInformation
{
	public PangleConsentInformation()
	{
		super("Pangle", "https://www.pangleglobal.com/privacy/enduser-en");
	}
}
