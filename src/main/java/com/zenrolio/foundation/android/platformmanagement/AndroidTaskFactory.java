/*
 * Runs named TaskAction work on the AsyncTask thread pool and reports back through a callback.
 * createTask starts the task before returning it. doInBackground stores any failure in error
 * instead of letting it escape. onPostExecute, running on the main thread, then passes the
 * finished task to the callback, which can read getError.
 */
package com.zenrolio.foundation.android.platformmanagement;

import android.os.AsyncTask;

import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.zenrolio.foundation.taskmanagement.IIdleServiceFactory;
import com.zenrolio.foundation.taskmanagement.ITask;
import com.zenrolio.foundation.taskmanagement.ITaskFactory;
import com.zenrolio.foundation.taskmanagement.TaskAction;

import system.Action1;

public class AndroidTaskFactory implements ITaskFactory {

    public final IIdleServiceFactory idleServiceFactory;

    public static final Log log = LogFactory.createLog("AndroidTaskFactory", LogLevel.Info);

    public AndroidTaskFactory(IIdleServiceFactory idleServiceFactory) {
        this.idleServiceFactory = idleServiceFactory;
    }

    @Override
    public final ITask createTask(TaskAction action, Action1<ITask> callback, String name) {
        AndroidTask task = new AndroidTask(action, callback, name);
        // An empty argument array is passed because the task takes no parameters;
        // THREAD_POOL_EXECUTOR lets several tasks run at once rather than one after another.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        return task;
    }

    public static class AndroidTask extends AsyncTask<Void, Void, Void> implements ITask {
        public final TaskAction action;
        public final Action1<ITask> callback;
        public final String name;

        /**
         * Null after a successful run; set in doInBackground and read by the callback once the
         * task completes.
         */
        public Exception error;

        public AndroidTask(TaskAction action, Action1<ITask> callback, String name) {
            this.action = action;
            this.callback = callback;
            this.name = name;
        }

        @Override
        public final Exception getError() {
            return error;
        }

        @Override
        public final String getName() {
            return name;
        }

        @Override
        public final Void doInBackground(Void... params) {
            try {
                action.run();
            }
            catch (Exception exception) {
                error = exception;
                log.errorWithException("Error executing task", exception);
            }
            catch (Throwable throwable) {
                error = new Exception(throwable);
                log.errorWithException("Error executing task", error);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            // A null callback is allowed; the task then completes without notifying anyone.
            if (callback != null) {
                callback.Invoke(this);
            }
        }

		@Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }
}
