/*
 * Holds one process-wide fixed pool of two daemon threads. The pool is created lazily on the first
 * call to instance(), and callers submit work through getExecutorService(); when both threads are
 * busy, new jobs wait in the queue.
 */
package com.syrodex.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** The SDK's shared pool for small background jobs (tracking URLs). */
public final class RFMExecutorService {

    public static final int POOL_SIZE = 2;
    public static volatile RFMExecutorService sInstance;

    public final ExecutorService executorService;

    private RFMExecutorService() {
        executorService = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "RFMExecutor");
                // Daemon threads do not keep the JVM alive by themselves.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static RFMExecutorService instance() {
        if (sInstance == null) {
            synchronized (RFMExecutorService.class) {
                // Double-checked locking: the volatile read lets callers skip the lock once the
                // instance exists, and this second check under the lock stops two racing threads
                // from each building a pool.
                if (sInstance == null) {
                    sInstance = new RFMExecutorService();
                }
            }
        }
        return sInstance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
