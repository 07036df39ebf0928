/*
 * Creates a raw-typed mediated ad helper from an ad configuration class and an ad unit id.
 */
package com.zenrolio.foundation.android.advertising.mediation;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

public interface IMediatedAdHelperFactory
{
	@SuppressWarnings("rawtypes")
	IMediatedAdHelper create(Class<? extends AdUnitConfiguration> adType, String adUnitId);
}
