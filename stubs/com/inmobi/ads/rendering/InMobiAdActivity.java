/*
 * Stand-in for the InMobi SDK's ad activity (com.inmobi.ads.rendering.InMobiAdActivity), which no
 * registry here serves: the full-screen activity whose back and touch handlers AdTouchListener and
 * BackInvokeCallback name, and which ClassLoaderHelper shows over the lock screen. No InMobi ad shows
 * in this build: the back step does nothing and touches are not consumed.
 */
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends Activity {

    public static void a(InMobiAdActivity activity) {
    }

    public static boolean a(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(InMobiAdActivity activity, View view, MotionEvent event) {
        return false;
    }
}
