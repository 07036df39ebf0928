/*
 * Declares a named task exposing an error that may be null.
 */
package com.zenrolio.foundation.taskmanagement;

public interface ITask {
    Exception getError();

    String getName();
}
