/*
 * Builds MoPub ad units from MoPub banner configurations. It holds the context, execution context,
 * bid coordinator and targeting information that each unit shares. create reads the ad unit id and
 * ad size from the configuration and delegates to MoPubAdUnit.create. Every unit from one factory
 * therefore uses the same coordinator and targeting information.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;

import org.jetbrains.annotations.NotNull;

public class MoPubAdUnitFactory implements IAdUnitFactory<MoPubBannerAdUnitConfiguration>
{
	@NotNull
	public final Context context;

	@NotNull
	public final IAdExecutionContext adExecutionContext;

	@NotNull
	public final IUserTargetingInformation userTargetingInformation;

	@NotNull
	public final BannerBidCoordinator bidCoordinator;

	public MoPubAdUnitFactory(
		@NotNull Context context,
		@NotNull IAdExecutionContext adExecutionContext,
		@NotNull BannerBidCoordinator bidCoordinator,
		@NotNull IUserTargetingInformation userTargetingInformation
	) {
		this.context = context;
		this.userTargetingInformation = userTargetingInformation;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
	}

	@NotNull
	@Override
	public IAdUnit create(@NotNull MoPubBannerAdUnitConfiguration configuration)
	{
		// Each call builds a new view, listener adapter and unit, and registers the view with the
		// mediator. Nothing is reused between configurations.
		return MoPubAdUnit.create(
			context,
			adExecutionContext,
			bidCoordinator,
			configuration.getAdUnitId(),
			configuration.getAdSize(),
			userTargetingInformation
		);
	}
}
