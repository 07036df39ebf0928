/*
 * Marker interface for ratings behavior; it declares no methods.
 */
package com.zenrolio.foundation.applicationmanagement;

public interface IRatingsBehavior {
}
