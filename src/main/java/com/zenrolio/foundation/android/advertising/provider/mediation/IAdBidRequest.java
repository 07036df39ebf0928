/*
 * Turns a won bid into a cacheable ad request of the implementer's type, given the activity and
 * the winner string.
 */
package com.zenrolio.foundation.android.advertising.provider.mediation;

import android.app.Activity;

import com.zenrolio.foundation.android.advertising.mediation.cache.internal.ICacheableAdRequest;

public interface IAdBidRequest<TCacheableAdRequest extends ICacheableAdRequest>
{
	TCacheableAdRequest activate(Activity activity, String winner);
}
