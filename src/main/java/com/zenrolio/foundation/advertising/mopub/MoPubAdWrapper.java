/*
 * Extends MoPubView so the ad unit can add targeting keywords, location, bid configuration and
 * mediation hooks. The constructor turns off autorefresh and installs a single forwarding listener
 * with the superclass. Listeners given to setBannerAdListener are only kept as the external
 * listener. Each loadAd builds a fresh internal listener that reports bid outcomes. The view also
 * keeps the last content view the SDK sets, which the ad unit inspects to find the mediated ad
 * type.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.view.View;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.android.advertising.provider.mediation.BidEvent;
import com.zenrolio.foundation.android.advertising.provider.mediation.IBidConfigurationHelper;
import com.zenrolio.foundation.layout.SizeN;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MoPubAdWrapper extends MoPubView
{
	public final BannerBidCoordinator bidCoordinator;

	public final SizeN adSizeDp;

	@Nullable
	public final String userTargetingKeywords;

	/**
	 * Holds whatever setBannerAdListener last received. It is called first for every event and
	 * returned by getBannerAdListener.
	 */
	@Nullable
	public BannerAdListener externalBannerAdListener;

	/**
	 * Null until the first loadAd. Each load replaces it with a listener bound to that load's bid
	 * helpers.
	 */
	@Nullable
	public BannerAdListener internalBannerAdListener;

	/**
	 * Cleared by loadAd and destroy, so content from an earlier load is not reported as the
	 * current one.
	 */
	@Nullable
	public View adContentView;

	/**
	 * Set in loadAd when a MoPub-specific bid helper has configured this view. It gates the bid
	 * events that the internal listener logs.
	 */
	public boolean withBid;

	public MoPubAdWrapper(
		@NotNull Context context,
		@NotNull BannerBidCoordinator bidCoordinator,
		@NotNull String adUnitId,
		@NotNull IUserTargetingInformation userTargetingInformation,
		@NotNull SizeN adSizeDp
	) {
		super(context);

		this.bidCoordinator = bidCoordinator;
		this.adSizeDp = adSizeDp;

		setTag("MoPub Ad");
		// With autorefresh off, new ads only arrive through explicit loadAd calls, each of which
		// reconfigures bids and listeners.
		setAutorefreshEnabled(false);
		setAdUnitId(adUnitId);

		// Built once here and applied again at every loadAd.
		userTargetingKeywords = formatKeywords(userTargetingInformation);

		// The location is only set when the helper returns one. getSearchModifier later checks for
		// its presence.
		Location location = AdHelper.getLocation(userTargetingInformation, MoPubAdWrapper.PROVIDER_NAME_FOR_LOCATION);
		if (location != null)
			setLocation(location);

		// Forwards every banner event to the external listener first, then to the internal bid listener
		super.setBannerAdListener(new BannerAdListener()
		{
			@Override
			public void onBannerClicked(MoPubView view)
			{
				if (externalBannerAdListener != null)
					externalBannerAdListener.onBannerClicked(view);

				if (internalBannerAdListener != null)
					internalBannerAdListener.onBannerClicked(view);
			}

			@Override
			public void onBannerCollapsed(MoPubView view)
			{
				if (externalBannerAdListener != null)
					externalBannerAdListener.onBannerCollapsed(view);

				if (internalBannerAdListener != null)
					internalBannerAdListener.onBannerCollapsed(view);
			}

			@Override
			public void onBannerExpanded(MoPubView view)
			{
				if (externalBannerAdListener != null)
					externalBannerAdListener.onBannerExpanded(view);

				if (internalBannerAdListener != null)
					internalBannerAdListener.onBannerExpanded(view);
			}

			@Override
			public void onBannerFailed(MoPubView view, MoPubErrorCode error)
			{
				if (externalBannerAdListener != null)
					externalBannerAdListener.onBannerFailed(view, error);

				if (internalBannerAdListener != null)
					internalBannerAdListener.onBannerFailed(view, error);
			}

			@Override
			public void onBannerLoaded(MoPubView view)
			{
				if (externalBannerAdListener != null)
					externalBannerAdListener.onBannerLoaded(view);

				if (internalBannerAdListener != null)
					internalBannerAdListener.onBannerLoaded(view);
			}
		});
	}

	public static String formatFailureMessage(MoPubErrorCode errorCode)
	{
		// Uses the error code's toString as the failure message for the listener adapter.
		return errorCode.toString();
	}

	@Nullable
	public static String formatKeywords(IUserTargetingInformation information)
	{
		// Null targeting gives null keywords.
		if (information == null)
			return null;

		// Fields are joined with commas as key:value pairs, in this order: model, maker, language,
		// then three store and reader flags as true or false, then ads with the version. A male
		// user adds m_gender:m, a female user adds m_gender:f, and an unknown gender adds nothing.
		StringBuilder result = new StringBuilder();
		result
			.append("model:")
			.append(information.getDeviceModel())
			.append(",maker:")
			.append(information.getDeviceManufacturer())
			.append(",language:")
			.append(information.getLanguage());

		boolean hasAmazonApp = information.hasAmazonApp();
		result.append(",appstore:").append(hasAmazonApp);

		boolean hasAmazonStore = information.hasAmazonAppStore();
		result.append(",amazon:").append(hasAmazonStore);

		boolean hasKindle = information.hasKindleReader();
		result.append(",kindle:").append(hasKindle);

		result.append(",ads:").append(information.getVersion());

		Gender gender = information.getGender();
		if (gender != Gender.UNKNOWN)
			result.append(",m_gender:").append(gender == Gender.MALE ? "m" : "f");
		return result.toString();
	}

	@NotNull
	public static String getSearchModifier(boolean hasLocation, @NotNull String userTargetingKeywords)
	{
		// Gender is treated as known exactly when formatKeywords wrote an m_gender entry.
		return AdHelper.getSearchModifier(hasLocation, userTargetingKeywords.contains("m_gender"));
	}

	@Override
	public void destroy()
	{
		// The content view reference is dropped before the superclass tears the view down.
		adContentView = null;
		super.destroy();
	}

	@Nullable
	public View getAdContentView()
	{
		return adContentView;
	}

	@Nullable
	@Override
	public BannerAdListener getBannerAdListener()
	{
		// Returns the external listener, not the forwarding listener installed in the constructor.
		return externalBannerAdListener;
	}

	@NotNull
	public String getSearchModifier()
	{
		boolean hasLocation = getLocation() != null;
		return getSearchModifier(hasLocation, userTargetingKeywords);
	}

	@Override
	public void loadAd()
	{
		// Keywords are set again on every load, before bid helpers can change the view.
		setKeywords(userTargetingKeywords);

		// Bid helpers are looked up for this view's ad size. Each MoPub-specific helper configures
		// the view before loading, and every helper, of any type, is told about clicks.
		final Collection<IBidConfigurationHelper> bidConfigurationHelpers = bidCoordinator.getBidConfigurationHelpers(adSizeDp);
		for (IBidConfigurationHelper bidConfigurationHelper : bidConfigurationHelpers)
			if (bidConfigurationHelper instanceof MoPubBannerBidConfigurationHelper)
			{
				((MoPubBannerBidConfigurationHelper)bidConfigurationHelper).configureMoPubView(this);
				withBid = true;
			}

		// This replaces the previous internal listener, so events from this load reach only this
		// load's helpers.
		internalBannerAdListener = new BannerAdListener()
		{
			@Override
			public void onBannerClicked(MoPubView view)
			{
				for (IBidConfigurationHelper bidConfigurationHelper : bidConfigurationHelpers)
					bidConfigurationHelper.handleClicked();
			}

			@Override
			public void onBannerCollapsed(MoPubView view)
			{
			}

			@Override
			public void onBannerExpanded(MoPubView view)
			{
			}

			@Override
			public void onBannerFailed(final MoPubView view, final MoPubErrorCode error)
			{
				if (withBid)
				{
					// A failed-bid event carrying the error text is logged only when a bid was
					// configured.
					PlatformSpecific.getInstance().getUsageLogger().logEvent(BidEvent.createFailedEvent(PROVIDER_NAME, error.toString()));
				}
			}

			@Override
			public void onBannerLoaded(final MoPubView view)
			{
				if (withBid)
				{
					// A completed-bid use event is logged only when a bid was configured.
					PlatformSpecific.getInstance().getUsageLogger().logEvent(new BidEvent.BidUseEvent(PROVIDER_NAME, "Completed", null));
				}
			}
		};
		// Cleared just before the superclass load, so getAdContentView stays null until the SDK
		// supplies new content.
		adContentView = null;
		super.loadAd();
	}

	@Override
	public void setAdContentView(@NotNull View view)
	{
		super.setAdContentView(view);

		// Stored after the superclass call, so the recorded view is the one the superclass was
		// given.
		adContentView = view;
	}

	@Override
	public void setBannerAdListener(@Nullable BannerAdListener bannerAdListener)
	{
		// The superclass is not called, so MoPubView keeps the forwarding listener from the
		// constructor. That listener reads this field on each event.
		externalBannerAdListener = bannerAdListener;
	}

	public void setMediatedAdHelperFactory(IMediatedAdHelperFactory factory)
	{
		Map<String, Object> localExtras = getLocalExtras();
		// The factory is placed under the ad_helper key of the view's existing local extras, and
		// the map is written back.
		localExtras.put("ad_helper", factory);
		setLocalExtras(localExtras);
	}

	/**
	 * Provider name attached to the bid events logged by the internal listener.
	 */
	public static final String PROVIDER_NAME = "MoPub_banner";

	/**
	 * Name passed to AdHelper.getLocation when the constructor resolves the location.
	 */
	public static final String PROVIDER_NAME_FOR_LOCATION = "MoPubLocationTest";
}
