/*
 * Wraps a MoPubInterstitial so that two listeners receive every callback: an external one set
 * through setListener and an internal one that load creates for bid reporting. The constructor
 * installs one dispatcher that forwards each event to the external listener first, then to the
 * internal one, skipping whichever is null. load sets the user targeting keywords and lets each
 * MoPub interstitial bid helper from the coordinator add its tags. It then replaces the internal
 * listener and starts the MoPub load. The withBid flag set there decides whether load results are
 * logged as bid events.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.provider.mediation.BidEvent;
import com.zenrolio.foundation.android.advertising.provider.mediation.IBidConfigurationHelper;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Collection;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MoPubInterstitialAdWrapper {
    /**
     * Provider name written into the bid events that the internal listener logs.
     */
    public static final String PROVIDER_NAME = "MoPub_interstitial";
    public final InterstitialBidCoordinator bidCoordinator;
    public MoPubInterstitial.InterstitialAdListener externalBannerAdListener;
    public MoPubInterstitial.InterstitialAdListener internalBannerAdListener;
    public MoPubInterstitial moPubInterstitial;
    /**
     * Built once from the targeting information in the constructor and reapplied at the start of
     * every load.
     */
    public final String userTargetingKeywords;
    /**
     * Set to true by load when any bid helper configured the interstitial; no shown code sets it
     * back to false.
     */
    public boolean withBid;

    public MoPubInterstitialAdWrapper(Activity activity, InterstitialBidCoordinator bidCoordinator, String adUnitId, IUserTargetingInformation targetingInformation) {
        this.bidCoordinator = bidCoordinator;
        moPubInterstitial = new MoPubInterstitial(activity, adUnitId);
        userTargetingKeywords = MoPubAdWrapper.formatKeywords(targetingInformation);
        // This dispatcher stays installed for the life of the interstitial, so replacing the
        // external or internal field changes who gets events without touching MoPub's listener.
        this.moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                if (externalBannerAdListener != null) {
                  externalBannerAdListener.onInterstitialClicked(interstitial);
                }
                if (internalBannerAdListener != null) {
                  internalBannerAdListener.onInterstitialClicked(interstitial);
                }
            }

            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                if (externalBannerAdListener != null) {
                  externalBannerAdListener.onInterstitialDismissed(interstitial);
                }
                if (internalBannerAdListener != null) {
                  internalBannerAdListener.onInterstitialDismissed(interstitial);
                }
            }

            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                if (externalBannerAdListener != null) {
                  externalBannerAdListener.onInterstitialFailed(interstitial, errorCode);
                }
                if (internalBannerAdListener != null) {
                  internalBannerAdListener.onInterstitialFailed(interstitial, errorCode);
                }
            }

            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (externalBannerAdListener != null) {
                  externalBannerAdListener.onInterstitialLoaded(interstitial);
                }
                if (internalBannerAdListener != null) {
                  internalBannerAdListener.onInterstitialLoaded(interstitial);
                }
            }

            public void onInterstitialShown(MoPubInterstitial interstitial) {
                if (externalBannerAdListener != null) {
                  externalBannerAdListener.onInterstitialShown(interstitial);
                }
                if (internalBannerAdListener != null) {
                  internalBannerAdListener.onInterstitialShown(interstitial);
                }
            }
        });
    }

    public void destroy() {
        moPubInterstitial.destroy();
    }

    public String getSearchModifier() {
        // The first argument tells whether a location is set on the interstitial.
        return MoPubAdWrapper.getSearchModifier(moPubInterstitial.getLocation() != null, userTargetingKeywords);
    }

    public void setListener(MoPubInterstitialAdListenerAdapter externalBannerAdListener) {
        this.externalBannerAdListener = externalBannerAdListener;
    }

    public void setMediatedAdHelperFactory(IMediatedAdHelperFactory factory) {
        // The map is written back after adding "ad_helper", so the entry takes effect whether or
        // not getLocalExtras returned a copy.
        Map<String, Object> localExtras = this.moPubInterstitial.getLocalExtras();
        localExtras.put("ad_helper", factory);
        this.moPubInterstitial.setLocalExtras(localExtras);
    }

    public void load() {
        // Keywords are reset to the targeting string before the helpers run, because each helper's
        // configure appends its tags to whatever keywords the interstitial holds.
        this.moPubInterstitial.setKeywords(this.userTargetingKeywords);
        final Collection<IBidConfigurationHelper> bidConfigurationHelpers = this.bidCoordinator.getBidConfigurationHelpers();
        for (IBidConfigurationHelper helper : bidConfigurationHelpers) {
            // Only MoPub interstitial helpers configure the request here; the coordinator's other
            // helpers are skipped for configuration but still get handleClicked below.
            if (helper instanceof MoPubInterstitialBidConfigurationHelper) {
                ((MoPubInterstitialBidConfigurationHelper) helper).configureMoPubView(this.moPubInterstitial);
                this.withBid = true;
            }
        }
        // Assigned before moPubInterstitial.load(), so the first callback of this load already
        // reaches it. It captures this load's helper collection for click handling.
        this.internalBannerAdListener = new MoPubInterstitial.InterstitialAdListener() {
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                for (IBidConfigurationHelper helper : bidConfigurationHelpers) {
                    helper.handleClicked();
                }
            }

            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            }

            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // A failure is logged as a bid event, carrying the text of the MoPub error code,
                // only when a bid helper configured this request.
                if (MoPubInterstitialAdWrapper.this.withBid) {
                    PlatformSpecific.getInstance().getEventLogger().logEvent(BidEvent.createFailedEvent(MoPubInterstitialAdWrapper.PROVIDER_NAME, errorCode.toString()));
                }
            }

            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                if (MoPubInterstitialAdWrapper.this.withBid) {
                    PlatformSpecific.getInstance().getEventLogger().logEvent(new BidEvent.BidUseEvent(MoPubInterstitialAdWrapper.PROVIDER_NAME, "Completed", null));
                }
            }

            public void onInterstitialShown(MoPubInterstitial interstitial) {
            }
        };
        this.moPubInterstitial.load();
    }

    public void show() {
        moPubInterstitial.show();
    }
}
