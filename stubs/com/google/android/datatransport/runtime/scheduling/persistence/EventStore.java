/*
 * Stand-in for Google's data transport library (Firebase) (com.google.android.datatransport.runtime.scheduling.persistence.EventStore), which no registry here serves: the store of events waiting to be sent.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {

    int cleanUp();
}
