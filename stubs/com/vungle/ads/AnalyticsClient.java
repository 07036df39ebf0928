/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.AnalyticsClient), which no registry here serves: a class of the SDK
 * whose steps ExecutorTaskRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads;

public class AnalyticsClient {
    public static void a(com.vungle.ads.internal.executor.VungleThreadPoolExecutor executor) {
    }
}
