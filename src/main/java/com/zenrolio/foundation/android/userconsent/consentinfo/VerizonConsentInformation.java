/*
 * Fixed ConsentInformation for one provider, with its display name and privacy policy address
 * hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class VerizonConsentInformation extends ConsentInformation
{
	public VerizonConsentInformation()
	{
		super("Verizon", "https://www.verizon.com/about/privacy/full-privacy-policy");
	}
}
