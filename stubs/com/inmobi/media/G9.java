/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.G9), which no registry here serves: an
 * executor of the SDK that CompatUtils.shutdownAndAwaitPool shuts down and waits for. Only the
 * ExecutorService members are called; it has none of its own here.
 */
package com.inmobi.media;

import java.util.concurrent.AbstractExecutorService;

public abstract class G9 extends AbstractExecutorService {
}
