/*
 * Hands the creation of every thread to MessagingServiceImpl.e, so that method alone decides how
 * each new thread is set up.
 */
package unnamed;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class MessagingThreadFactory implements ThreadFactory {
    public MessagingThreadFactory() {
}

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(final Runnable runnable) {
        return MessagingServiceImpl.e(runnable);
    }
}
