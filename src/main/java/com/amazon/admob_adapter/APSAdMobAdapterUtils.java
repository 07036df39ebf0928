/*
 * Holds a static flag that makes SDK registration run once per process.
 */
package com.amazon.admob_adapter;

class APSAdMobAdapterUtils {
    static boolean isInitialized = false;
    public APSAdMobAdapterUtils() {

    }
}
