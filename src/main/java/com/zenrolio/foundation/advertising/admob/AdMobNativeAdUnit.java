/*
 * Loads one AdMob native ad for a configured ad unit and turns it into an inflated view for the
 * mediation layer. internalLoadAd builds an AdLoader that accepts either app-install or content
 * ads, stores whichever arrives in nativeAd and reports it as loaded, while the inner listener
 * logs the SDK callbacks, reports failures and updates status. getAdViewWrapper later inflates the
 * layout that matches the ad's type, binds its assets and hooks attach and detach, so attaching
 * the view clears nativeAd and marks the ad showing, and detaching reports dismissal. The network
 * extras and the debug surrogate are static, so every instance shares them and reads them at load
 * time.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.INativeAdViewWrapper;
import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;
import com.zenrolio.foundation.analytics.IUsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;
import com.zenrolio.foundation.android.utils.FitTextHelper;
import com.zenrolio.foundation.android.utils.ViewUtils;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.mediation.MediationAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdMobNativeAdUnit extends NativeAdUnit {

    /**
     * Supplies a replacement ad unit id, which internalLoadAd uses instead of the configured one
     * only while the platform reports debug mode.
     */
    public interface DebugSurrogateNative {
        public String getAdUnitId();
    }

    /**
     * Inner and non-static, so its callbacks reach the owning unit's heartbeat, status and notify
     * methods; the superclass logs an analytics event for each callback before the lines after
     * each super call run.
     */
    public class NativeAdsListener extends LoggingNativeAdsListener {

        public NativeAdsListener(IUsageLogger logger) {
            super(logger);
        }

        @Override
        public String decodeErrorCode(int code) {
            // Routes the SDK code through getErrorFromCode, so the logged failure reason is the
            // AdError message rather than the superclass's "Error: n" text.
            return getErrorFromCode(code).getMessage();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            updateHeartbeat();

            // Marks an activity start as allowed in the detector, as onAdOpened also does.
            UnwantedStartActivityDetector.getInstance().allowStartActivity();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            updateHeartbeat();
        }

        @Override
        public void onAdFailedToLoad(int code) {
            super.onAdFailedToLoad(code);
            // The unit's failure callback gets the mapped AdError; for example ERROR_CODE_NO_FILL
            // arrives as AdError.NO_FILL.
            notifyFailed(getErrorFromCode(code));

            updateHeartbeat();
            onStatusUpdate(getName(), AdStatus.failed());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            updateHeartbeat();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            updateHeartbeat();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            updateHeartbeat();
            // Only a status update here; notifyLoaded is raised by the format listeners in
            // internalLoadAd, which also store the ad.
            onStatusUpdate(getName(), AdStatus.received());
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            updateHeartbeat();

            UnwantedStartActivityDetector.getInstance().allowStartActivity();
        }
    }

    public static final Log log = LogFactory.createLog("AdMobNativeAdUnit");

    /**
     * Registers extras for a mediation adapter class, and a later call with the same class
     * replaces the earlier bundle. The map is static and read only in internalLoadAd, so a bundle
     * reaches every unit's later requests but none already sent.
     */
    public static void addNetworkExtraBundle(
            Class<? extends MediationAdapter> networkClass, Bundle extras) {
        networkExtraBundles.put(networkClass, extras);
    }

    /**
     * Any code other than the four listed, such as an unknown value, falls through to
     * AdError.OTHER.
     */
    public static AdError getErrorFromCode(final int errorCode) {
        AdError error = AdError.OTHER;
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                error = AdError.INTERNAL_ERROR;
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                error = AdError.INVALID_REQUEST;
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                error = AdError.NETWORK_ERROR;
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                error = AdError.NO_FILL;
                break;
        }
        return error;
    }

    public static Map<Class<? extends MediationAdapter>, Bundle> networkExtraBundles = new HashMap<Class<? extends MediationAdapter>, Bundle>();

    public static DebugSurrogateNative surrogate = null;

    public static void setDebugSurrogate(DebugSurrogateNative surrogate) {
        AdMobNativeAdUnit.surrogate = surrogate;
    }

    public Context context;

    /**
     * getName includes this id, and internalLoadAd uses it unless the debug surrogate applies.
     */
    public String adUnitId;

    /**
     * Holds the loaded ad until its view attaches to a window or destroyAd runs; isAdLoaded
     * reports whether it is non-null.
     */
    public NativeAd nativeAd;

    public AdMobNativeAdUnit(Context context, String unitId) {
        super(log);
        this.context = context;
        adUnitId = unitId;
    }

    @Override
    public void destroyAd() {
        // Only drops the reference, so isAdLoaded turns false and getAdViewWrapper returns null
        // afterwards.
        nativeAd = null;
    }

    @Override
    public INativeAdViewWrapper getAdViewWrapper() {
        // Inflates a new view on each call and returns null when no ad is held.
        return populateNativeAdView();
    }

    @Override
    public String getName() {
        return "AdMobNative, " + adUnitId;
    }

    @Override
    public void internalLoadAd() {
        String adUnitId;
        // Both conditions must hold; in debug mode without a surrogate the configured id is used.
        // The local variable shadows the field.
        if (PlatformSpecific.getInstance().isDebugMode() && surrogate != null) {
            adUnitId = surrogate.getAdUnitId();
        } else {
            adUnitId = this.adUnitId;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // The loader accepts both formats; the type the server returns decides which listener
        // fires and, later, which layout populateNativeAdView inflates.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                log.info("Native install ad loaded");
                // The ad is stored before the loaded notification, so a caller reacting to it sees
                // isAdLoaded true and can build the view from this field.
                AdMobNativeAdUnit.this.nativeAd = appInstallAd;
                AdMobNativeAdUnit.this.onAdLoaded();
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                log.info("Native content ad loaded");
                AdMobNativeAdUnit.this.nativeAd = contentAd;
                AdMobNativeAdUnit.this.onAdLoaded();

            }
        });

        // Video assets start muted through the native ad options.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        IUsageLogger logger = ApplicationDelegateBase.getUsageLogger();

        // The inner listener receives the failure, click, impression and other callbacks and logs
        // them to the app-wide usage logger.
        AdLoader adLoader = builder.withAdListener(new NativeAdsListener(logger)).build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        // Each registered adapter class adds its bundle to this one request.
        if (!networkExtraBundles.isEmpty()) {
            for (Map.Entry<Class<? extends MediationAdapter>, Bundle> entry : networkExtraBundles
                    .entrySet()) {
                requestBuilder.addNetworkExtrasBundle(entry.getKey(), entry.getValue());
            }
        }

        adLoader.loadAd(requestBuilder.build());

        // Status becomes requesting once loadAd is issued; the outcome arrives later through the
        // listeners.
        onStatusUpdate(getName(), AdStatus.requesting());
    }

    @Override
    public boolean isAdLoaded() {
        return (nativeAd != null);
    }

    /**
     * Shared by both format listeners to report a stored ad to the base class.
     */
    private void onAdLoaded() {
        super.notifyLoaded();
    }

    /**
     * Registers the asset views by id from the inflated install layout, fills the headline, body,
     * call to action and icon, then hands the ad to the view; the layout must contain each of
     * these ids, as every view is cast and used without a check.
     */
    private void populateAppInstallAdView(NativeAppInstallAd ad, final NativeAppInstallAdView adView) {
        ad.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        adView.setHeadlineView(adView.findViewById(R.id.ad_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_appinstall_app_icon));
        adView.setImageView(adView.findViewById(R.id.ad_appinstall_image));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());

        List<NativeAd.Image> images = ad.getImages();
        // With at least one image the first is shown; with none the media view is registered and
        // made visible in its place.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            adView.getImageView().setVisibility(View.VISIBLE);
        } else {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_appinstall_media));
            adView.getMediaView().setVisibility(View.VISIBLE);
        }

        // Called after all asset views are registered, so the ad is bound to the complete set of
        // views.
        adView.setNativeAd(ad);

        // Shrink the text if it doesn't fit
        ViewUtils.runAfterLayout(adView, new Runnable() {
            @Override
            public void run() {
                // Fitting uses measured sizes, hence the deferral to after layout; the headline
                // may shrink to 90 percent and the body to 80 percent.
                FitTextHelper.fitText((TextView) adView.getHeadlineView(), FitTextHelper.Options.withMinScale(
                        FitTextHelper.Options.DEFAULT, 0.9f));
                FitTextHelper.fitText((TextView) adView.getBodyView(), FitTextHelper.Options.withMinScale(
                        FitTextHelper.Options.DEFAULT, 0.8f));
            }
        });
    }

    /**
     * Same binding pattern for content ads, with a logo and an advertiser line in place of the
     * icon and media view.
     */
    private void populateContentAdView(NativeContentAd ad, final NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_content_headline));
        adView.setImageView(adView.findViewById(R.id.ad_content_image));
        adView.setBodyView(adView.findViewById(R.id.ad_content_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_content_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.ad_content_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_content_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());

        List<NativeAd.Image> images = ad.getImages();
        // With no image the image view keeps whatever the inflated layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = ad.getLogo();

        // A missing logo is hidden with INVISIBLE, which keeps its space in the layout.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);

        ViewUtils.runAfterLayout(adView, new Runnable() {
            @Override
            public void run() {
                // Only the advertiser line is fitted here, down to 80 percent.
                FitTextHelper.fitText((TextView) adView.getAdvertiserView(), FitTextHelper.Options.withMinScale(
                        FitTextHelper.Options.DEFAULT, 0.8f));
            }
        });
    }

    /**
     * Chooses layout and binder from the runtime type of the stored ad.
     */
    private NativeAdViewWrapper populateNativeAdView() {
        if (nativeAd == null) {
            return null;
        }

        NativeAdView adView = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        if (nativeAd instanceof NativeAppInstallAd) {
            // Inflated without a parent; the caller places the returned view.
            adView = (NativeAdView) inflater.inflate(R.layout.ad_app_install, null);
            populateAppInstallAdView((NativeAppInstallAd) nativeAd, (NativeAppInstallAdView)adView);
        } else if (nativeAd instanceof NativeContentAd) {
            adView = (NativeAdView) inflater.inflate(R.layout.ad_content, null);
            populateContentAdView((NativeContentAd) nativeAd, (NativeContentAdView)adView);
        }

        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Clearing nativeAd on attach means one loaded ad backs at most one shown view;
            // afterwards isAdLoaded is false and a new load is needed.
            @Override
            public void onViewAttachedToWindow(View view) {
                // Ad showing
                nativeAd = null;
                onStatusUpdate(getName(), AdStatus.showing());
            }

            // Detaching reports dismissal; if the same view is attached again, the attach callback
            // reports showing once more.
            @Override
            public void onViewDetachedFromWindow(View view) {
                // Ad detached
                notifyDismissed();
                onStatusUpdate(getName(), AdStatus.dismissing());
            }
        });

        return new NativeAdViewWrapper(adView);
    }

}
