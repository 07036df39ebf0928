/*
 * Runs queued actions one at a time from idle callbacks. The constructor registers an IdleHandler,
 * and each processIdle call takes the oldest pending action, turns it into a task through the task
 * factory and marks it current. The task's completion callback clears currentTask so the next idle
 * call can start another action, and a shared timer logs any task still unfinished after 5000 ms.
 */
package com.zenrolio.foundation.taskmanagement;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import system.Action1;

public class IdleAsyncTaskQueue implements IAsyncTaskQueue {
    public static final Log log = LogFactory.createLog("IdleAsyncTaskQueue", LogLevel.Info);
    /**
     * Null while no task runs; set by processIdle and cleared only by the completion callback of
     * that same task.
     */
    public ITask currentTask;
    public final ITaskFactory taskFactory;
    public final LinkedList<NamedTaskAction> pendingTasks;
    /**
     * Daemon timer thread, so pending limit checks do not keep the JVM alive.
     */
    private static final Timer limitTimer = new Timer("IdleAsyncTaskQueue", true);

    public IdleAsyncTaskQueue(ITaskFactory taskFactory, IIdleServiceFactory idleServiceFactory) {
        idleServiceFactory.createIdleService(new IdleHandler());
        this.taskFactory = taskFactory;
        this.pendingTasks = new LinkedList<>();
    }

    public class NamedTaskAction implements TaskAction {
        public final TaskAction action;
        public final String name;

        public NamedTaskAction(TaskAction taskAction, String name) {
            this.action = taskAction;
            this.name = name;
        }

        @Override // com.zenrolio.foundation.taskmanagement.TaskAction
        public final void run() throws Exception {
            this.action.run();
        }
    }

    public class IdleHandler implements IIdleHandler {
        @Override // com.zenrolio.foundation.taskmanagement.IIdleHandler
        public final boolean processIdle() {
            // Starts the next pending task only when no task is running
            if (IdleAsyncTaskQueue.this.currentTask == null && !IdleAsyncTaskQueue.this.pendingTasks.isEmpty()) {
                NamedTaskAction namedTaskAction = IdleAsyncTaskQueue.this.pendingTasks.removeFirst();
                ReleaseCurrentTaskAction releaseCurrentTaskAction = new ReleaseCurrentTaskAction();
                String taskName = namedTaskAction.name;
                ITask task = IdleAsyncTaskQueue.this.taskFactory.createTask(namedTaskAction, releaseCurrentTaskAction, taskName);
                // The completion callback may already have run before task is assigned. Locking on
                // the same object that Invoke synchronizes on and then checking invoked keeps a
                // finished task from staying in currentTask, where it would block every later
                // start.
                synchronized (releaseCurrentTaskAction) {
                    releaseCurrentTaskAction.task = task;
                    if (!releaseCurrentTaskAction.invoked) {
                        IdleAsyncTaskQueue.this.currentTask = task;
                    }
                }
            }
            // Reports whether actions are still pending, including when a running task kept this
            // call from starting one.
            return !IdleAsyncTaskQueue.this.pendingTasks.isEmpty();
        }

        @Override // com.zenrolio.foundation.taskmanagement.IIdleHandler
        public final String getName() {
            // Example: two queued actions and one running task give "IdleAsyncTaskQueue -
            // remaining = 2, isRunningTask = true".
            return "IdleAsyncTaskQueue - remaining = " + IdleAsyncTaskQueue.this.pendingTasks.size() + ", isRunningTask = " + (IdleAsyncTaskQueue.this.currentTask != null);
        }
    }

    // Releases the current task when it completes and logs if it runs longer than 5000 ms
    public class ReleaseCurrentTaskAction extends TimerTask implements Action1<ITask> {
        public boolean canceled;
        public boolean invoked;
        public ITask task;

        public ReleaseCurrentTaskAction() {
            // Scheduled at construction, so the 5000 ms limit counts from before createTask is
            // called; all actions share one daemon Timer.
            limitTimer.schedule(this, 5000);
        }

        @Override // system.Action1
        public final synchronized void Invoke(ITask completedTask) {
            this.invoked = true;
            // cancel returns true only if the timer had not yet fired, so canceled records whether
            // the limit report was prevented.
            this.canceled = cancel();
            if (IdleAsyncTaskQueue.this.currentTask == this.task) {
                IdleAsyncTaskQueue.this.currentTask = null;
            }
        }

        @Override // java.util.TimerTask, java.lang.Runnable
        public final void run() {
            // task is still null if the timer fires before createTask has returned, and then
            // nothing is logged.
            if (this.task != null) {
                Exception error = this.task.getError();
                String message = "Tasks execution time limit. Time for execution of the \"" + this.task.getName() + "\" task is more then 5000 millis (invoked: " + this.invoked + ", canceled: " + this.canceled + ")";
                // A recorded task error raises the report from a warning to an error with the
                // exception attached.
                if (error != null) {
                    log.errorWithException("IdleAsyncTaskQueue. " + message, error);
                } else {
                    log.warn("IdleAsyncTaskQueue. " + message);
                }
            }
        }
    }
}
