/*
 * Fixed ConsentInformation whose name and policy address are set in the constructor.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class FyberConsentInformation extends ConsentInformation
{
	public FyberConsentInformation()
	{
		super("Fyber", "http://=");
	}
}
