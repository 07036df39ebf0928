/*
 * Fixed ConsentInformation for one provider, whose display name and privacy policy address are
 * both hard-coded in the constructor.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class IronSourceConsentInformation extends ConsentInformation
{
	public IronSourceConsentInformation()
	{
		super("ironSource Mobile Ltd.", "https://developers.is.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/");
	}
}
