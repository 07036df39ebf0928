/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.q0, not on Maven Central): the dialog
 * button handler for a link that the shared dialog click listener calls. The SDK's own handling is
 * not part of this build, so the handler does nothing.
 */
package com.applovin.impl;

import android.content.DialogInterface;
import android.net.Uri;

public class q0 {

    public static void d(Uri uri, DialogInterface dialog, int which) {
    }

    // Named by GeolocationDialogListener.
    public static void e(q0 target, android.net.Uri uri, android.content.DialogInterface dialog, int which) {
    }
}
