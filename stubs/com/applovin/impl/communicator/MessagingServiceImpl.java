/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.communicator.MessagingServiceImpl), which no registry here serves: a class of the SDK
 * whose steps MessagingThreadFactory names. The SDK's own work is not part of this build, so each step does
 * nothing; its thread factory hands out a plain thread.
 */
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static Thread e(Runnable runnable) {
        return new Thread(runnable);
    }
}
