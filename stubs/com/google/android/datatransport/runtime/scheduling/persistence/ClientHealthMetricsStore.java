/*
 * Stand-in for Google's data transport library (Firebase) (com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore), which no registry here serves: the store of the transport's health metrics.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {

    Object loadClientMetrics();
}
