/*
 * Fixed ConsentInformation for one provider, with its display name and privacy policy address
 * hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class AmazonConsentInformation extends ConsentInformation
{
	public AmazonConsentInformation()
	{
		super("Amazon", "https://www.amazon.co.uk/gp/help/customer/display.html?nodeId=201909010");
	}
}
