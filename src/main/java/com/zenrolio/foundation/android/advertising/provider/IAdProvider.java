/*
 * The hook by which an ad provider registers with the application, optionally in test mode.
 */
package com.zenrolio.foundation.android.advertising.provider;

import android.app.Application;

public interface IAdProvider
{
	void registerProvider(Application application, boolean testMode);
}
