/*
 * Stand-in for the Firebase Crashlytics SDK internals (com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence), which no registry here serves: a class of the SDK
 * whose steps CrashlyticsFileFilter names. The SDK's own work is not part of this build, so each step does
 * nothing and no report file is matched.
 */
package com.google.firebase.crashlytics.internal.persistence;

public class CrashlyticsReportPersistence {
    public static boolean a(java.io.File dir, String name) {
        return false;
    }

    public static boolean b(java.io.File dir, String name) {
        return false;
    }
}
