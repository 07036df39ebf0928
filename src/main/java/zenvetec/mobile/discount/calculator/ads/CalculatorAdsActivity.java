package zenvetec.mobile.discount.calculator.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zenrolio.foundation.advertising.admob.appopen.AdMobAppOpenAdConfiguration;
import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;
import com.zenrolio.foundation.advertising.crosspromo.DefaultCrossPromoConfiguration;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.appopen.AppOpenAdManager;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainerConfiguration;
import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView;
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoBlackFridayBannerConfiguration;
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration;
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoSubscribeBannerConfiguration;
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoUpgradeBannerConfiguration;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.advertising.integration.SeparatorPosition;
import com.zenrolio.foundation.android.advertising.integration.ZenrolioAdsActivity;
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import zenvetec.mobile.discount.calculator.CalculatorApplication;
import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.utils.Analytics;
import zenvetec.mobile.discount.calculator.utils.AppEvent;

import unnamed.MiscUtils;

public abstract class CalculatorAdsActivity extends ZenrolioAdsActivity implements CrossPromoConfiguration {

    // Ads are shown unless the ads-free purchase is owned
    @Override
    public final boolean isAdsEnabled() {
        final PurchaseBehavior instance = PurchaseBehavior.getInstance();
        final Product.Purchase adsDisabledPurchase = Config.adsDisabledPurchase;
        return !instance.storage.isPurchased(adsDisabledPurchase);
    }

    /**
     * Called with the consent answer before the ad providers start: the first answer starts the
     * app's ad providers with it.
     */
    @Override
    public final void setAdsEnabled(boolean adsEnabled) {
        CalculatorApplication.getInstance().startAds(adsEnabled);
    }

    @Override
    public final CalculatorAdConfiguration getAdConfiguration() {
        return new CalculatorAdConfiguration();
    }

    /**
     * The banner area: the AdMob banner unit, the container look and the cross-promo choice.
     */
    @Override
    public final CalculatorAds createAds(FrameLayout container) {
        return new CalculatorAds(this, container, createBannerAdConfiguration(), createCrossPromoConfiguration(), createContainerConfiguration());
    }

    @Override
    public final boolean postponeCrossPromoAdShowing() {
        return false;
    }

    public final AdMobBannerAdConfiguration createBannerAdConfiguration() {
        return new AdMobBannerAdConfiguration("YOUR_BANNER_AD_UNIT_ID");
    }

    public final BannerAdContainerConfiguration createContainerConfiguration() {
        // The separator uses the ads_separator colour over a white container and is placed at the
        // bottom.
        return new BannerAdContainerConfiguration(
                ContextCompat.getColor(this, R.color.ads_separator),
                Color.WHITE,
                MiscUtils.toPixels(1.0F, 1),
                SeparatorPosition.BOTTOM
        );
    }

    /**
     * After the base clearAds(), the ads container is set to GONE so it takes no layout space.
     */
    @Override
    public void clearAds() {
        super.clearAds();

        FrameLayout adsContainer = findViewById(R.id.ads_container);
        adsContainer.setVisibility(View.GONE);
    }

    public final CrossPromoConfiguration createCrossPromoConfiguration() {
        return new DefaultCrossPromoConfiguration();
    }

    @Override
    public final void onInAppProductPurchased(InAppProduct product) {
        // Completing a purchase keeps the base handling and then logs the event.
        super.onInAppProductPurchased(product);
        Analytics.logEvent(AppEvent.purchaseComplete);
    }

    /**
     * A restore calls clearAds() directly, which hides the ad container, and then logs the restore.
     */
    @Override
    public final void onProductPurchased(Product product) {
        clearAds();
        Analytics.logEvent(AppEvent.purchaseRestore);
    }

    /**
     * A revoke loads the ads again and refreshes them before logging the revoke event.
     */
    @Override
    public final void onProductRevoked(Product product) {
        loadAdsWithConsent(product);
        refreshAds();
        Analytics.logEvent(AppEvent.purchaseRevoke);
    }

    /**
     * No subscription, upgrade or Black Friday banner configuration is given, and createView
     * returns no view.
     */
    @Override
    public final CrossPromoSubscribeBannerConfiguration getSubscriptionBannerConfiguration() {
        return null;
    }

    @Override
    public final CrossPromoUpgradeBannerConfiguration getUpgradeBannerConfiguration() {
        return null;
    }

    @Override
    public final CrossPromoBlackFridayBannerConfiguration getBlackFridayBannerConfiguration() {
        return null;
    }

    @Override
    public final CrossPromoView createView(Activity activity, Context context, ViewGroup container, final boolean useDarkTheme) {
        return null;
    }

    /**
     * The exit interstitial is asked for only while ads are on; BaseInterstitialAds.showAd does
     * the remaining checks (stopped, frequency cap, nothing loaded).
     */
    public final boolean canShowInterstitial() {
        return isAdsEnabled();
    }

    /**
     * Ad setup runs only while isAdsEnabled() is true. Owners of the ads-free purchase therefore get
     * neither the interstitial setup nor app-open ads.
     */
    @Override
    public final void onAdsInitialized() {
        super.onAdsInitialized();

        if (isAdsEnabled()) {
            final CalculatorInterstitial interstitialAds = CalculatorInterstitial.getInstance();
            interstitialAds.start(this, CalculatorInterstitial.adConfiguration);
            // App-open ads need at least 3 launches. Below that, only the interstitial is set up.
            if (ApplicationDelegateBase.getInstance().userExperienceSettings.getLaunchCount() >= 3) {
                AdMobAppOpenAdConfiguration configuration = new AdMobAppOpenAdConfiguration("YOUR_APP_OPEN_AD_UNIT_ID", 60);
                // App-open ads are set up only once per process: the first call registers the
                // observer and callbacks and loads the first ad, later calls from any activity
                // skip registration.
                AppOpenAdManager.initialize(configuration);
            }
        }
    }
}
