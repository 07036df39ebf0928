/*
 * Holds a display name and a privacy policy address, both set once in the constructor and exposed
 * as public final fields.
 */
package com.zenrolio.foundation.android.userconsent;

public class ConsentInformation
{
	public final String name;

	public final String privacyPolicyUrl;

	public ConsentInformation(String name, String privacyPolicyUrl)
	{
		this.name = name;
		this.privacyPolicyUrl = privacyPolicyUrl;
	}
}
