/*
 * Fixes the calculator app's banner ad settings: in-house ads are enabled, and the AdMob mediated
 * banner and leaderboard unit IDs come back as constant strings. Every method returns a constant,
 * so these values change only by editing this class.
 */
package zenvetec.mobile.discount.calculator.ads;

import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;

public class CalculatorBannerAdUnitInfo extends BannerAdUnitInfo {
    @Override // com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo
    public final boolean inHouseAdsEnabled() {
        return true;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo
    public final String getAdMobMediatedBannerAdUnitId() {
        return "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo
    public final String getAdMobMediatedLeaderboardAdUnitId() {
        return "YOUR_ADMOB_LEADERBOARD_AD_UNIT_ID";
    }
}
