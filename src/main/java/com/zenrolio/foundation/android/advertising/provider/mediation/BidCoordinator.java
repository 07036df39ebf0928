/*
 * Shared base for bid coordinators, generic over a cacheable ad request type, its cached-request
 * listener type and the ad-unit listener type that request accepts; subclasses fix the concrete ad
 * format and pass their own log.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICachedAdRequestListener;
import com.zenrolio.foundation.diagnostics.Log;

import java.util.ArrayList;
import java.util.HashMap;

abstract class BidCoordinator<TCacheableAdRequest extends ICacheableAdRequest<TAdRequestListener, TAdUnitListener>, TAdRequestListener extends ICachedAdRequestListener, TAdUnitListener extends IAdUnitListener> {
	/**
	 * Stored exactly as given at construction; the constructor does not check it for null.
	 */
	public final IAdExecutionContext executionContext;

	public BidCoordinator(Log log, IAdExecutionContext executionContext) {
		this.executionContext = executionContext;
		new ArrayList<>();
		new HashMap<>();
		new ArrayList<>();
	}
}
