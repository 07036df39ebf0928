package zenvetec.mobile.discount.calculator.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.advertising.banner.BannerAdConfiguration;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainerConfiguration;
import com.zenrolio.foundation.android.advertising.integration.ZenrolioAds;
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoConfiguration;

/**
 * The calculator's banner area: the banner unit, container look and cross-promo choice that
 * CalculatorAdsActivity hands over, shown in the activity's ads container.
 */
public class CalculatorAds extends ZenrolioAds {

    /**
     * Adds no behaviour of its own. Every argument goes to ZenrolioAds unchanged and in the same
     * order, so the banner shows in the container passed here.
     */
    public CalculatorAds(Activity activity, FrameLayout container, BannerAdConfiguration adConfiguration,
                         CrossPromoConfiguration crossPromoConfiguration,
                         BannerAdContainerConfiguration containerConfiguration) {
        super(activity, container, adConfiguration, crossPromoConfiguration, containerConfiguration);
    }
}
