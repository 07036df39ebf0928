/*
 * Turns the callbacks of one MoPub banner view into the generic ad events of the shared banner
 * listener base. Clicks, collapse, expand, failure and load each map to the matching base method.
 * A failure code becomes a message through the wrapper's formatter.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.jetbrains.annotations.NotNull;

public class MoPubAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements MoPubView.BannerAdListener
{
	public static final Log log = LogFactory.createLog("MoPubAdListener");

	public MoPubAdListenerAdapter(@NotNull MoPubView view)
	{
		// With a MoPubAdWrapper, as built in MoPubAdUnit.create, this only stores the adapter as
		// the external listener. The wrapper's own forwarding listener then calls it before the
		// internal bid listener.
		view.setBannerAdListener(this);
	}

	@Override
	public void onBannerClicked(MoPubView view)
	{
		onAdClicked();
	}

	@Override
	public void onBannerCollapsed(MoPubView view)
	{
		onAdCollapsed();
	}

	@Override
	public void onBannerExpanded(MoPubView view)
	{
		onAdExpanded();
	}

	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode)
	{
		onAdFailure(MoPubAdWrapper.formatFailureMessage(errorCode));
	}

	@Override
	public void onBannerLoaded(MoPubView view)
	{
		onReceivedAd();
	}
}
