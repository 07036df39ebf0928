/*
 * Creates threads for an executor, each named with the stored name and given priority 10, the
 * highest value Thread allows.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public PriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String name = this.threadName;
        // Every thread from one factory gets the same name, so they cannot be told apart by name
        // alone.
        Thread thread = new Thread(runnable, name);
        thread.setPriority(10);
        return thread;
    }
}
