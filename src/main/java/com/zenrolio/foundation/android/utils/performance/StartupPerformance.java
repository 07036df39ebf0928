/*
 * Shared static flags and start time for startup measurement, plus a helper that shows a short
 * toast from the application context (duration 0 is LENGTH_SHORT).
 */
package com.zenrolio.foundation.android.utils.performance;

import android.widget.Toast;

import com.zenrolio.foundation.android.ApplicationDelegateBase;

public class StartupPerformance {

    public static boolean reportingEnabled;

    public static boolean loggingEnabled;

    public static long startTime;

    public static void showToast(ApplicationDelegateBase applicationDelegateBase, String message) {
        Toast.makeText(applicationDelegateBase, message, 0).show();
    }
}
