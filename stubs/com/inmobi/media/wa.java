/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.wa), which no registry here serves: a class of the SDK
 * whose steps GeolocationDialogListener and TouchListener names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class wa {
    public static void a(android.webkit.GeolocationPermissions.Callback callback, String origin, android.content.DialogInterface dialog, int which) {
    }

    public static void b(android.webkit.GeolocationPermissions.Callback callback, String origin, android.content.DialogInterface dialog, int which) {
    }

    public static boolean a(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
