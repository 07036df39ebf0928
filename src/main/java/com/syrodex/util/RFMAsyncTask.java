/*
 * Holds one shared Executor, set to AsyncTask's thread pool when the class loads, on which
 * executeOnExecutor runs tasks.
 */
package com.syrodex.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class RFMAsyncTask {
	public static Executor executor = null;
	
	static {
		initExecutor();
	}
	
	@TargetApi(11)
	public static void initExecutor() {
		executor = AsyncTask.THREAD_POOL_EXECUTOR;
	}
	
	@TargetApi(11)
	public static <P> void executeOnExecutor(AsyncTask<P, ?, ?> task, P... params) {
		task.executeOnExecutor(executor, params);
	}
	
	/**
	 * Replaces the executor for all later calls.
	 */
	public static void setExecutor(Executor exec) {
		executor = exec;
	}
}
