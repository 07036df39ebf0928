/*
 * Declares a memberless interface produced by IIdleServiceFactory.createIdleService.
 */
package com.zenrolio.foundation.taskmanagement;

public interface IIdleService {
}
