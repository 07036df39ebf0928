/*
 * androidx Function adapter over an AppLovinNativeAdImpl. Mode 0 casts the input to
 * com.applovin.impl.y4 and returns the result of AppLovinNativeAdImpl.a. Any other mode casts it
 * to JSONArray and returns the result of d.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import org.json.JSONArray;

public final class NativeAdFunction implements Function {

    public final AppLovinNativeAdImpl nativeAd;
    public final int modeIndex;

    public NativeAdFunction(AppLovinNativeAdImpl nativeAd, int modeIndex) {
        this.modeIndex = modeIndex;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.modeIndex;
        AppLovinNativeAdImpl nativeAd = this.nativeAd;
        // An input of the wrong type for the mode throws ClassCastException before either static
        // method runs.
        switch (mode) {
            case 0:
                return AppLovinNativeAdImpl.a(nativeAd, (com.applovin.impl.y4) obj);
            default:
                return AppLovinNativeAdImpl.d(nativeAd, (JSONArray) obj);
        }
    }
}
