/*
 * Declares a named handler whose processIdle step returns a boolean.
 */
package com.zenrolio.foundation.taskmanagement;

public interface IIdleHandler {
    String getName();

    boolean processIdle();
}
