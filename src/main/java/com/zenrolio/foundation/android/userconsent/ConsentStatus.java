/*
 * Lists the consent states with fixed integer codes that ConsentPersistenceManager saves and
 * decodes.
 */
package com.zenrolio.foundation.android.userconsent;

public enum ConsentStatus
{
	UNKNOWN(0),
	GRANTED(1),
	DENIED(2),
	IMPLICIT(3);

	public final int value;

	ConsentStatus(int value)
	{
		this.value = value;
	}
}
