/*
 * Stand-in for Firebase (com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator), which no registry here serves: the Crashlytics report sender; the step run when a report send finishes. Nothing is sent in this build, so it reports no success.
 */
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {

    public static boolean b(SessionReportingCoordinator coordinator, Task<?> task) {
        return false;
    }
}
