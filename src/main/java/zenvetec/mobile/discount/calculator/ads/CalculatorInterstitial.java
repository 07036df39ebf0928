/*
 * Provides one shared interstitial ad object built on the AdMob settings in adConfiguration.
 * getInstance creates it on first use with double-checked locking. The volatile field lets other
 * threads see the finished instance, and the second null check inside the lock keeps two threads
 * from both creating one.
 */
package zenvetec.mobile.discount.calculator.ads;

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;

public class CalculatorInterstitial extends BaseInterstitialAds {

    public static final AdMobInterstitialAdConfiguration adConfiguration = new AdMobInterstitialAdConfiguration("YOUR_INTERSTITIAL_AD_UNIT_ID",
                true, 60, 3000);

    public static volatile CalculatorInterstitial instance = null;

    public CalculatorInterstitial() {
        super(adConfiguration);
    }

    public static CalculatorInterstitial getInstance() {
        if (instance == null) {
            synchronized (CalculatorInterstitial.class) {
                if (instance == null)
                    instance = new CalculatorInterstitial();
            }
        }
        return instance;
    }
}
