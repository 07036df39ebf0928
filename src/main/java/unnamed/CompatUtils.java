/*
 * Wraps single Android platform calls behind static methods, most with fixed constant arguments,
 * and holds four copies of one executor shutdown routine that differ only in parameter type. Each
 * shutdown routine skips executors that have already terminated, then calls shutdown and blocks
 * until termination, escalating to shutdownNow on the first interrupt. The other methods take
 * their platform object as an argument and keep no state, so they can be called in any order.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.LocaleList;
import android.os.ext.SdkExtensions;
import android.view.PointerIcon;
import android.view.WindowInsets;

import com.inmobi.media.G9;
import com.unity3d.services.core.request.CancelableThreadPoolExecutor;

import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Platform helpers. The shutdown variants stop an executor and wait for it to terminate,
 * restoring the interrupt flag if the wait was interrupted; the common pool is left alone above API 23.
 */
public final class CompatUtils {

    /**
     * Blocks the calling thread until the executor terminates, with no overall timeout: a one-day
     * await that returns false just loops and waits again.
     */
    public static void awaitShutdown(java.util.concurrent.ExecutorService es) {
        boolean terminated = false;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 23 || es != ForkJoinPool.commonPool()) {
            // An executor that has already terminated returns at once, with no shutdown call and
            // no wait.
            if (es.isTerminated()) {
                return;
            }
            es.shutdown();
            boolean interrupted = false;
            do {
                try {
                    terminated = es.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // Only the first interrupt forces shutdownNow; later interrupts are swallowed
                    // and the loop keeps waiting, so a second interrupt cannot end the method
                    // early.
                    if (!interrupted) {
                        es.shutdownNow();
                        interrupted = true;
                        terminated = false;
                    }
                }
            } while (!terminated);
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        // Returns the platform's system pointer icon for the fixed type constant, resolved through
        // the given context.
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static void clearVunglePrefs(Context context) {
        // Removes the named shared-preferences file and its contents from this app's storage; the
        // boolean result of the deletion is discarded.
        context.deleteSharedPreferences("com.vungle.sdk");
    }

    public static void shutdownAndAwaitPool(G9 pool) {
        boolean terminated = false;
        int sdkInt = Build.VERSION.SDK_INT;
        // Same routine as awaitShutdown; the cast to ExecutorService types both sides as executors
        // for the reference comparison with the common pool.
        if (sdkInt <= 23 || (java.util.concurrent.ExecutorService) pool != ForkJoinPool.commonPool()) {
            if (pool.isTerminated()) {
                return;
            }
            pool.shutdown();
            boolean interrupted = false;
            do {
                try {
                    terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        pool.shutdownNow();
                        interrupted = true;
                        terminated = false;
                    }
                }
            } while (!terminated);
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwaitExecutor(CancelableThreadPoolExecutor cancelableThreadPoolExecutor) {
        boolean terminated = false;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 23 || (java.util.concurrent.ExecutorService) cancelableThreadPoolExecutor != ForkJoinPool.commonPool()) {
            if (cancelableThreadPoolExecutor.isTerminated()) {
                return;
            }
            cancelableThreadPoolExecutor.shutdown();
            boolean interrupted = false;
            do {
                try {
                    terminated = cancelableThreadPoolExecutor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        cancelableThreadPoolExecutor.shutdownNow();
                        interrupted = true;
                        terminated = false;
                    }
                }
            } while (!terminated);
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwait(java.util.concurrent.ExecutorService executorService) {
        boolean terminated = false;
        int sdkInt = Build.VERSION.SDK_INT;
        // Same body as awaitShutdown, accepting any ExecutorService.
        if (sdkInt <= 23 || executorService != ForkJoinPool.commonPool()) {
            if (executorService.isTerminated()) {
                return;
            }
            executorService.shutdown();
            boolean interrupted = false;
            do {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                        terminated = false;
                    }
                }
            } while (!terminated);
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        // Delegates to LocaleList.equals with the arguments swapped, so a null localeList throws
        // NullPointerException while a null obj just yields false.
        return localeList.equals(obj);
    }

    public static Insets getInsets128(WindowInsets insets) {
        // Returns the insets for the fixed type mask passed to WindowInsets.getInsets.
        return insets.getInsets(128);
    }

    public static Insets getInsets16(WindowInsets insets) {
        // Same as getInsets128 with a different fixed type mask.
        return insets.getInsets(16);
    }

    public static int getSdkExtensionVersion1000000() {
        // Queries the platform for the version of the extension identified by the fixed constant.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    // All recorded exit reasons of every process of this app.
    public static List getHistoricalExitReasons(ActivityManager manager) {
        // A null package name, process id 0 and a maximum count of 0 act as the caller's own
        // package, no process filter and no limit.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getLatestExitReason(ActivityManager manager, String packageName) {
        // Caps the result at one record for the named package, so the list is empty or has a
        // single entry.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static List getRecentExitReasons(ActivityManager manager, String packageName) {
        // Same query capped at ten records; fewer come back when fewer are recorded.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
