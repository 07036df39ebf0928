/*
 * Fixed ConsentInformation for one provider, with its name and privacy policy address hard-coded.
 */
package com.zenrolio.foundation.android.userconsent.consentinfo;

import com.zenrolio.foundation.android.userconsent.ConsentInformation;

public class UnityConsentInformation extends ConsentInformation
{
	public UnityConsentInformation()
	{
		super("Unity", "https://unity3d.com/legal/privacy-policy");
	}
}
