/*
 * Stand-in for Google's data transport library (Firebase) (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer), which no registry here serves: the scheduler of upload work; its step inside the store lock. Nothing is scheduled in this build.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {

    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
