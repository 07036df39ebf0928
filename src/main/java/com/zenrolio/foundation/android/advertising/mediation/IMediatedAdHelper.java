/*
 * Declares what a mediated ad request draws on: available space in dp, a registry of ad request
 * statuses, a provider status listener, the pause state, a bid coordinator of the caller's chosen
 * type, the execution context and user targeting data.
 */
package com.zenrolio.foundation.android.advertising.mediation;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.cache.IAdRequestStatus;
import com.zenrolio.foundation.layout.SizeN;

public interface IMediatedAdHelper<TBidCoordinator>
{
	SizeN getAvailableSpaceDp();

	IAdRequestStatus findCompletedRequest();

	void registerAdRequest(IAdRequestStatus request);

	IAdProviderStatusListener getAdProviderStatusListener();

	boolean isPaused();

	TBidCoordinator getBidCoordinator();

	IAdExecutionContext getExecutionContext();

	IUserTargetingInformation getUserTargetingInformation();
}
