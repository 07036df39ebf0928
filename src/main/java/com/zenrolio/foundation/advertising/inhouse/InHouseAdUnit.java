/*
 * Ad unit that fills a FrameLayout with house banners instead of network ads. internalRequestAd
 * asks CrossPromoBannerShowLogic which banner to show, turns the answer into a RemoveAdsBanner,
 * SubscriptionBanner or CrossPromoBanner variant, and reports success or a simulated failure
 * through InHouseAdListenerAdapter. showAd then adds the chosen variant's view to the frame, fades
 * it in, and tells the variant it was shown; clicks go to both the listener and the variant. The
 * adVariant and bannerToShow fields are rewritten on every selection. A debug setting adds a
 * main-thread loop that swaps the banner every three seconds.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;
import com.zenrolio.foundation.advertising.inhouse.variant.CrossPromoBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.InHouseAdVariant;
import com.zenrolio.foundation.advertising.inhouse.variant.RemoveAdsBanner;
import com.zenrolio.foundation.advertising.inhouse.variant.SubscriptionBanner;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.android.advertising.banner.inhouse.InHouseView;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InHouseConfiguration;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

public class InHouseAdUnit extends AdUnitBase {
    private static final Log log;
    private final Activity activity;
    private final ViewGroup adUnitView;
    private final InHouseAdListenerAdapter adUnitListenerAdapter;
    private final InHouseConfiguration inHouseConfiguration;
    /**
     * Variant from the latest createInHouseAdVariant call. It is null when nothing could be
     * promoted and is replaced by each debug refresh, so click handlers act on whichever variant
     * is current.
     */
    private InHouseAdVariant adVariant;
    /**
     * Kept as a side result of selection so the debug refresh can read the promoted app's priority
     * afterwards.
     */
    private BannerToShow bannerToShow;
    /**
     * Main-looper handler used only by the debug refresh, so removeCallbacksAndMessages(null) on
     * detach stops that loop but not the delayed onReceivedAd, which posts through its own
     * handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Debug loop body: clears the frame, selects again, and shows the new variant with a priority
     * label under cross-promo banners. It reposts itself after 3000 ms even when selection
     * returned null, so it keeps polling until detach cancels it.
     */
    private final Runnable refreshAction = new Runnable() {
        @Override
        public void run() {
            adUnitView.removeAllViews();
            adVariant = createInHouseAdVariant();
            if (adVariant != null) {
                InHouseView inHouseView = adVariant.createInHouseView(adUnitView, contentView -> handleRefreshViewClick(contentView));
                adUnitView.addView(inHouseView.getView());
                adVariant.onShow();

                if (bannerToShow instanceof BannerToShow.Promote) {
                    TextView adTextView = new TextView(activity);
                    adTextView.setTextColor(Color.BLACK);
                    adTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    adTextView.setText(((BannerToShow.Promote) bannerToShow).getApp().priority.name());
                    adTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                    adUnitView.addView(adTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            handler.postDelayed(this, 3000);
        }

        private void handleRefreshViewClick(View view) {
            adUnitListenerAdapter.onAdClicked();
            adVariant.onClick();
        }
    };

    public InHouseAdUnit(Activity activity, ViewGroup adUnitView, InHouseAdListenerAdapter adUnitListenerAdapter, InHouseConfiguration inHouseConfiguration) {
        super(adUnitView, adUnitListenerAdapter, log);
        this.activity = activity;
        this.adUnitView = adUnitView;
        this.adUnitListenerAdapter = adUnitListenerAdapter;
        this.inHouseConfiguration = inHouseConfiguration;
    }

    /**
     * Gives each unit its own listener adapter and a FrameLayout sized to match its parent, using
     * RelativeLayout params.
     */
    public static IAdUnit create(Activity activity, InHouseConfiguration inHouseConfiguration) {
        InHouseAdListenerAdapter adUnitListenerAdapter = new InHouseAdListenerAdapter();
        FrameLayout adUnitView = new FrameLayout(activity);
        adUnitView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return new InHouseAdUnit(activity, adUnitView, adUnitListenerAdapter, inHouseConfiguration);
    }

    private void handleAdViewClick(View view) {
        adUnitListenerAdapter.onAdClicked();
        adVariant.onClick();
    }

    /**
     * Runs a new CrossPromoBannerShowLogic on every call and stores its answer in bannerToShow.
     * Purchase and Subscribe are singletons compared by identity, Promote carries the app, and any
     * other answer yields null. Dark theme holds only when the night bits of uiMode equal
     * UI_MODE_NIGHT_YES.
     */
    public InHouseAdVariant createInHouseAdVariant() {
        bannerToShow = new CrossPromoBannerShowLogic(activity, inHouseConfiguration).selectBannerToShow();
        Configuration configuration = activity.getResources().getConfiguration();
        boolean isDarkTheme = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (bannerToShow == BannerToShow.Purchase.INSTANCE) {
            return new RemoveAdsBanner(activity, inHouseConfiguration, isDarkTheme);
        } else if (bannerToShow == BannerToShow.Subscribe.INSTANCE) {
            return new SubscriptionBanner(activity, inHouseConfiguration, isDarkTheme);
        } else if (bannerToShow instanceof BannerToShow.Promote) {
            return new CrossPromoBanner(activity, ((BannerToShow.Promote) bannerToShow).getApp(), isDarkTheme);
        } else {
            return null;
        }
    }

    static {
        // Runs at class initialization, before any constructor, so the log handed to super is
        // already set.
        log = LogFactory.createLog("InHouseAdUnit", LogLevel.Info);
    }

    @Override
    public void destroyAdView() {
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return InHouseAdUnitConfiguration.class;
    }

    /**
     * A null variant is reported as a failed load. Otherwise onReceivedAd fires at once, or 4000
     * ms later on a fresh main-looper handler when the configuration asks for a delay.
     */
    @Override
    public void internalRequestAd() {
        adVariant = createInHouseAdVariant();
        if (adVariant == null) {
            adUnitListenerAdapter.simulateAdFailure("Nothing to promote");
        } else if (inHouseConfiguration.shouldDelayBeforeLoading()) {
            new Handler(Looper.getMainLooper()).postDelayed(adUnitListenerAdapter::onReceivedAd, 4000);
        } else {
            adUnitListenerAdapter.onReceivedAd();
        }
        // Debug option: rotate the banner every few seconds while the view is attached
        if (DebugMenu.isEnabled() && DebugMenu.getTestCrossPromoBannerSetting()) {
            handler.postDelayed(refreshAction, 3000);
            adUnitView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                }

                @Override
                public void onViewAttachedToWindow(View v) {
                }
            });
        }
    }

    /**
     * Expects the non-null adVariant left by a successful internalRequestAd. The view is added
     * before the fade-in and onShow, so the variant reports a display only once its view is in the
     * frame.
     */
    @Override
    public void showAd() {
        super.showAd();
        InHouseView inHouseView = adVariant.createInHouseView(adUnitView, contentView -> handleAdViewClick(contentView));
        View view = inHouseView.getView();
        adUnitView.addView(view);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.in_house_fade_in);
        view.startAnimation(anim);
        adVariant.onShow();
    }

    @Override
    public boolean showDuringStartup() {
        return true;
    }
}
