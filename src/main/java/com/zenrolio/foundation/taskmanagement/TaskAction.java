/*
 * Declares a unit of work whose run may throw any Exception.
 */
package com.zenrolio.foundation.taskmanagement;

public interface TaskAction {
    void run() throws Exception;
}
