/*
 * Static helpers for building a priority queue from a comparator, wrapping three collection types
 * as spliterators, and shutting down an executor while waiting for it to finish.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.common.zzac;
import com.google.android.gms.internal.consent_sdk.zzdb;
import com.google.android.gms.internal.play_billing.zzbt;
import com.ironsource.kb;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ConcurrencyUtils {
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static Spliterator spliteratorOf(zzac collection) {
        // Spliterators.spliterator(Collection, int) adds SIZED and SUBSIZED to the given flags and
        // sizes the spliterator from the collection's size.
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator spliteratorOfSet(zzdb collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator spliteratorOfList(zzbt collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void shutdownAndAwait(kb executorService) {
        // On SDK levels above 23 the common ForkJoinPool is left untouched, since the common pool
        // ignores shutdown requests.
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (!executorService.isTerminated()) {
            executorService.shutdown();
            boolean interrupted = false;
            boolean terminated = false;
            // Waits in one-day slices until termination; the first interrupt escalates to
            // shutdownNow, and later interrupts only repeat the wait.
            while (!terminated) {
                try {
                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Restores the interrupt flag that the loop swallowed, so callers still see it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
