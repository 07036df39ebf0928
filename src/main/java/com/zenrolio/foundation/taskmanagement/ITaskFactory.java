/*
 * Declares creation of a named task from an action and a completion callback.
 */
package com.zenrolio.foundation.taskmanagement;

import system.Action1;

public interface ITaskFactory {
    ITask createTask(TaskAction taskAction, Action1<ITask> completionAction, String name);
}
