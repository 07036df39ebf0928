/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.L1), which no registry here serves: a class of the SDK
 * whose steps TaskRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class L1 {
}
