/*
 * Declares no members; RatingsBehavior's factory resolves it as a dependency.
 */
package com.zenrolio.foundation.applicationmanagement;

public interface IRatingsData {
}
