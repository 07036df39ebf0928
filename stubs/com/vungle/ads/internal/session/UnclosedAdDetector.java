/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.session.UnclosedAdDetector), which no registry here serves: a class of the SDK
 * whose steps CleanupCallable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads.internal.session;

public class UnclosedAdDetector {
    public static Object b(UnclosedAdDetector detector) {
        return null;
    }
}
