/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.executor.VungleThreadPoolExecutor), which no registry here serves: a class of the SDK
 * whose steps ExecutorTaskRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads.internal.executor;

public class VungleThreadPoolExecutor {
    public static void c(VungleThreadPoolExecutor executor) {
    }

    public static void b(VungleThreadPoolExecutor executor) {
    }

    public static void a(VungleThreadPoolExecutor executor) {
    }
}
