/*
 * Stand-in for the Firebase Crashlytics SDK internals (com.google.firebase.crashlytics.internal.common.CrashlyticsCore), which no registry here serves: a class of the SDK
 * whose steps CrashlyticsRunnable, CrashlyticsSettingsRunnable and CleanupCallable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    public static void a(CrashlyticsCore core, long timestamp, String message) {
    }

    public static void c(CrashlyticsCore core, long timestamp, String message) {
    }

    public static void h(CrashlyticsCore core, com.google.firebase.crashlytics.internal.settings.SettingsProvider settings) {
    }

    public static void d(CrashlyticsCore core, com.google.firebase.crashlytics.internal.settings.SettingsProvider settings) {
    }

    public static Object b(CrashlyticsCore core) {
        return null;
    }
}
