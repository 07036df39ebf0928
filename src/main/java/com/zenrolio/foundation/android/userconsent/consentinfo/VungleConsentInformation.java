/*
 * Fixed ConsentInformation whose name and policy address are hard-coded in the constructor.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class VungleConsentInformation extends ConsentInformation
{
	public VungleConsentInformation()
	{
		super("Vungle", "http://=");
	}
}
