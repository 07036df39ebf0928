/*
 * Stand-in for Google's data transport library (Firebase) (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard), which no registry here serves: the lock around the event store, with the work run inside it.
 */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
