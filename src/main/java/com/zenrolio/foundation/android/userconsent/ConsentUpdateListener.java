/*
 * Receives a yes or no consent result and, separately, a notice that consent was updated.
 */
package com.zenrolio.foundation.android.userconsent;

public interface ConsentUpdateListener
{
	void onConsentResult(boolean userConsented);
	void onUpdated();
}
