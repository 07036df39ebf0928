/*
 * Listener for a native AdMob load that forwards the loaded NativeAd and any paid-event AdValue to
 * static AdMobNativeAdUnit methods, together with the stored unit and unit id.
 */
package unnamed;

import com.zenrolio.foundation.advertising.admob.nativead.AdMobNativeAdUnit;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdMobNativeAdListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    public final AdMobNativeAdUnit adUnit;
    public final String adUnitId;

    public AdMobNativeAdListener(AdMobNativeAdUnit adUnit, String adUnitId) {
        this.adUnit = adUnit;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdMobNativeAdUnit.a(adUnit, adUnitId, nativeAd);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The id comes first here, the reverse of the order used for a above.
        AdMobNativeAdUnit.b(adUnitId, adUnit, adValue);
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs, so the
     * argument types decide which one runs.
     */
    public AdMobNativeAdListener(String adUnitId, AdMobNativeAdUnit adUnit) {
        this.adUnitId = adUnitId;
        this.adUnit = adUnit;
    }
}
