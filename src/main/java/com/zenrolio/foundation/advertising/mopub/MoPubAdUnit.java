/*
 * Provides a MoPub banner ad unit on top of AdUnitBase. create builds the wrapper view, attaches
 * the listener adapter and registers the view with the mediator before constructing the unit.
 * internalRequestAd puts a mediated-ad helper factory into the view's local extras and then starts
 * loading. Each helper that factory builds is an inner MediatedAdHelperListener. It reads the
 * unit's execution context, bid coordinator, targeting information and cached available space, and
 * it forwards status updates to the listener adapter.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.mediation.cache.IAdRequestStatus;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.mediation.AdMediator;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MoPubAdUnit extends AdUnitBase
{
	@NotNull
	public final IAdExecutionContext adExecutionContext;

	@NotNull
	public final MoPubAdListenerAdapter moPubAdListenerAdapter;

	@NotNull
	public final MoPubAdWrapper moPubAdView;

	@NotNull
	public final MoPubBannerAdUnitConfiguration.AdSize moPubAdSize;

	@NotNull
	public final IUserTargetingInformation userTargetingInformation;

	@NotNull
	public final BannerBidCoordinator bidCoordinator;

	/**
	 * Filled lazily by getAvailableSpaceDp and then shared by every helper of this unit. Nothing
	 * here clears it, so the first measurement stays in use.
	 */
	@Nullable
	public SizeN availableSpaceDp;

	public MoPubAdUnit(
		@NotNull IAdExecutionContext adExecutionContext,
		@NotNull BannerBidCoordinator bidCoordinator,
		@NotNull MoPubAdWrapper moPubAdView,
		@NotNull MoPubBannerAdUnitConfiguration.AdSize moPubAdSize,
		@NotNull MoPubAdListenerAdapter moPubAdListenerAdapter,
		@NotNull IUserTargetingInformation userTargetingInformation
	) {
		// The static log is passed on, so it is already initialized when the base constructor
		// runs.
		super(moPubAdView, moPubAdListenerAdapter, log);

		this.adExecutionContext = adExecutionContext;
		this.userTargetingInformation = userTargetingInformation;
		this.bidCoordinator = bidCoordinator;
		this.moPubAdView = moPubAdView;
		this.moPubAdSize = moPubAdSize;
		this.moPubAdListenerAdapter = moPubAdListenerAdapter;
	}

	@NotNull
	public static MoPubAdUnit create(
		@NotNull Context context,
		@NotNull IAdExecutionContext adExecutionContext,
		@NotNull BannerBidCoordinator bidCoordinator,
		@NotNull String adUnitId,
		@NotNull MoPubBannerAdUnitConfiguration.AdSize moPubAdSize,
		@NotNull IUserTargetingInformation userTargetingInformation
	) {
		// The view's size comes from the configured ad size. Example: a 320x50 configuration gives
		// a 320x50 dp view that bid helpers are looked up for.
		MoPubAdWrapper moPubAdView = new MoPubAdWrapper(context, bidCoordinator, adUnitId, userTargetingInformation, moPubAdSize.getSize());
		MoPubAdListenerAdapter moPubAdListenerAdapter = new MoPubAdListenerAdapter(moPubAdView);
		// The view is registered with the mediator before the unit exists, so the mediator knows
		// it by the time any request is made.
		AdMediator.registerAdView(moPubAdView);
		return new MoPubAdUnit(adExecutionContext, bidCoordinator, moPubAdView, moPubAdSize, moPubAdListenerAdapter, userTargetingInformation);
	}

	@Override
	public void abortAdRequest()
	{
	}

	@Override
	public void destroyAdView()
	{
		moPubAdView.destroy();
	}

	@NotNull
	@Override
	public Class<? extends AdUnitConfiguration> getConfigurationClassType()
	{
		return MoPubBannerAdUnitConfiguration.class;
	}

	@Nullable
	@Override
	public Class<? extends AdUnitConfiguration> getMediatedAdType()
	{
		// Finds the type from the content view the SDK last set on the wrapper. That view is null
		// before any content arrives, and after each loadAd or destroy, because the wrapper clears
		// it.
		return findMediatedAdType(moPubAdView.getAdContentView());
	}

	@NotNull
	@Override
	public String getSearchModifier()
	{
		return moPubAdView.getSearchModifier();
	}

	@Override
	public void internalRequestAd()
	{
		// A new factory is installed before each load, so the view's local extras already hold it
		// when loading begins.
		moPubAdView.setMediatedAdHelperFactory(new IMediatedAdHelperFactory()
		{
			@Override
			@NotNull
			public IMediatedAdHelper create(
				@NotNull Class<? extends AdUnitConfiguration> mediatedAdType,
				@NotNull String label
			) {
				// The flag is true when no provider has registered the mediated configuration
				// type. Such a helper is told to skip rather than fail.
				boolean skipProviderNotRegistered = !AdUnitConfiguration.isRegistered(mediatedAdType);
				return new MediatedAdHelperListener(mediatedAdType, label, skipProviderNotRegistered);
			}
		});
		moPubAdView.loadAd();
	}

	@Override
	public boolean shouldFailNonPersonalizedAds()
	{
		return false;
	}

	public class MediatedAdHelperListener implements IMediatedAdHelper, IAdProviderStatusListener
	{
		@NotNull
		public final Class<? extends AdUnitConfiguration> mediatedAdType;

		@NotNull
		public final String label;

		public final boolean skipProviderNotRegistered;

		public MediatedAdHelperListener(
			@NotNull Class<? extends AdUnitConfiguration> mediatedAdType,
			@NotNull String label,
			boolean skipProviderNotRegistered
		) {
			this.mediatedAdType = mediatedAdType;
			this.label = label;
			this.skipProviderNotRegistered = skipProviderNotRegistered;
		}

		@Nullable
		@Override
		public IAdRequestStatus findCompletedRequest()
		{
			// No cache is used: this always returns null, and registerAdRequest ignores what it is
			// given.
			return null;
		}

		@NotNull
		@Override
		public SizeN getAvailableSpaceDp()
		{
			// Measured once: from the parent view if attached, else from the configured ad size
			if (availableSpaceDp == null)
				if (moPubAdView.getParent() != null)
				{
					// The parent is cast to View and its measured size is used. Before the first
					// layout pass, Android reports a measured size of 0x0.
					View layout = (View)moPubAdView.getParent();
					availableSpaceDp = AdHelper.getAvailableSpace(layout, layout.getMeasuredWidth(), layout.getMeasuredHeight());
				}
				else
					availableSpaceDp = moPubAdSize.getSize();

			return availableSpaceDp;
		}

		@NotNull
		@Override
		public BannerBidCoordinator getBidCoordinator()
		{
			return bidCoordinator;
		}

		@Override
		@NotNull
		public IAdProviderStatusListener getAdProviderStatusListener()
		{
			return this;
		}

		@NotNull
		@Override
		public IAdExecutionContext getExecutionContext()
		{
			return adExecutionContext;
		}

		@NotNull
		@Override
		public IUserTargetingInformation getUserTargetingInformation()
		{
			return userTargetingInformation;
		}

		@Override
		public boolean isPaused()
		{
			log.warn("Should return real paused state instead of false value to pause mediated ads!");
			ApplicationDelegateBase.getErrorReporter().report("Should return real paused state instead of false value to pause mediated ads!");
			return false;
		}

		@Override
		public void onStatusUpdate(@NotNull AdStatus status)
		{
			// Status is recorded per mediated type and label. updateHeartbeat from the base class
			// then runs on every status change.
			moPubAdListenerAdapter.setMediatedProviderStatus(mediatedAdType, label, status);
			updateHeartbeat();
		}

		@Override
		public void registerAdRequest(@NotNull IAdRequestStatus adRequestStatus)
		{
		}
	}

	public static final Log log = LogFactory.createLog("MoPubAdUnit");
}
