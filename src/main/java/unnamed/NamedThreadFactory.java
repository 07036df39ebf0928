/*
 * Creates every thread with the same fixed name and the same daemon setting, so threads from one
 * factory cannot be told apart by name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean flag) {
        this.threadName = name;
        this.daemon = flag;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
