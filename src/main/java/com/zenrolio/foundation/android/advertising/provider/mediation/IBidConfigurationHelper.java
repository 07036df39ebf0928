/*
 * Asks a bid configuration about a winner tag and its used state, and reports clicks to it.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

public interface IBidConfigurationHelper
{
	boolean containsTag(String winner);

	boolean isUsed();

	void handleClicked();
}
