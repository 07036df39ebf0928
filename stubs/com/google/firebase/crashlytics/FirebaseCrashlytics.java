// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics of Firebase Crashlytics (not on
// Maven Central): the failure handler of its start-up task, which only logs.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    public static void a(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }
}
