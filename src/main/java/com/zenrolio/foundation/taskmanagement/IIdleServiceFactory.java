/*
 * Declares a factory that builds an IIdleService around an IIdleHandler.
 */
package com.zenrolio.foundation.taskmanagement;

public interface IIdleServiceFactory {
    IIdleService createIdleService(IIdleHandler idleHandler);
}
