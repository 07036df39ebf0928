/*
 * Bridges AdMarvel view callbacks onto the shared banner listener base. The constructor installs
 * an inner listener on the wrapper, and each view event is forwarded to the matching base
 * notification. Failures become a text message, while request and unload events are ignored.
 */
package com.zenrolio.foundation.advertising.admarvel;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

public class AdMarvelAdListenerAdapter extends BannerAdUnitListenerAdapterBase
{
	public AdMarvelAdListenerAdapter(final AdMarvelAdWrapper adWrapper)
	{
		adWrapper.setListener(new InnerAdapter());
	}

	public class InnerAdapter implements AdMarvelView.AdMarvelViewListener
	{
		/**
		 * Private, so only the enclosing adapter's constructor creates and installs it.
		 */
		private InnerAdapter()
		{
		}

		@Override
		public void onReceiveAd(AdMarvelView view)
		{
			onReceivedAd();
		}

		@Override
		public void onClickAd(AdMarvelView view, String url)
		{
			onAdClicked();
		}

		@Override
		public void onExpand(AdMarvelView view)
		{
			onAdExpanded();
		}

		@Override
		public void onClose(AdMarvelView view)
		{
			onAdCollapsed();
		}

		@Override
		public void onFailedToReceiveAd(AdMarvelView view, int type, AdMarvelUtils.ErrorReason reason)
		{
			// The reason enum is turned into readable text by the wrapper before the base is
			// notified.
			onAdFailure(AdMarvelAdWrapper.formatFailureMessage(reason));
		}

		@Override
		public void onRequestAd(AdMarvelView view)
		{
		}

		@Override
		public void onAdUnloaded(AdMarvelView view)
		{
		}
	}
}
