package com.zenrolio.androidx.context.info.model.screen

/**
 * The density buckets, each by its dots-per-inch value (DisplayMetrics.densityDpi); a value
 * that is none of them is UNDEFINED.
 */
enum class ScreenDensity(val value: Int) {
    /**
     * 0 matches no real bucket, so it serves as the fallback.
     */
    UNDEFINED(0),
    LDPI(120),
    MDPI(160),
    TVDPI(213),
    HDPI(240),
    XHDPI(320),
    XXHDPI(480),
    XXXHDPI(640),
}
