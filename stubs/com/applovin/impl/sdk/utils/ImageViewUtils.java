/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.sdk.utils.ImageViewUtils), which no registry here serves: a class of the SDK
 * whose steps ImageLoadRunnable and ImageViewRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void g(android.net.Uri uri, android.widget.ImageView view) {
    }

    public static void c(android.net.Uri uri, android.widget.ImageView view) {
    }

    public static void e(android.net.Uri uri, android.widget.ImageView view) {
    }

    public static void h(com.applovin.impl.sdk.j sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
    }

    public static void f(com.applovin.impl.sdk.j sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {
    }
}
