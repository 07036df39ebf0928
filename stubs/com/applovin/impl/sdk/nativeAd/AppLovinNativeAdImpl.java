/*
 * Stand-in for the AppLovin MAX SDK internals: the native ad implementation, with the static
 * mapping function that MiscUtils applies to a y4 item.
 */
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.y4;

public class AppLovinNativeAdImpl {

    /** Maps an item for this ad; without the SDK the item is handed on unchanged. */
    public static Object c(AppLovinNativeAdImpl ad, y4 item) {
        return item;
    }

    /** A step posted on the ad's behalf; without the SDK it does nothing. */
    public static void b(AppLovinNativeAdImpl ad) {
    }

    /** Maps an item for the native ad; without the SDK the item is handed on unchanged. */
    public static Object u(y4 item) {
        return item;
    }

    /** Maps a y4 item (NativeAdFunction mode 0); without the SDK the item is handed on unchanged. */
    public static Object a(AppLovinNativeAdImpl ad, y4 item) {
        return item;
    }

    /** Maps a JSON array (NativeAdFunction's other modes); without the SDK it is handed on unchanged. */
    public static Object d(AppLovinNativeAdImpl ad, org.json.JSONArray array) {
        return array;
    }
}
