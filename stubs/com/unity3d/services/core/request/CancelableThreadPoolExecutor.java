/*
 * Stand-in for the Unity Ads SDK (com.unity3d.services.core.request.CancelableThreadPoolExecutor),
 * which no registry here serves: the SDK's thread pool that CompatUtils.shutdownAndAwaitExecutor
 * shuts down and waits for. A plain ThreadPoolExecutor here.
 */
package com.unity3d.services.core.request;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CancelableThreadPoolExecutor extends ThreadPoolExecutor {
    public CancelableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
