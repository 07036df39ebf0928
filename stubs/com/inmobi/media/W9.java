/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.W9), which no registry here serves: a class of the SDK
 * whose steps PurchasesListener names. The SDK's own work is not part of this build, so each step does
 * nothing (a callback the SDK hands its purchase queries).
 */
package com.inmobi.media;

public abstract class W9 implements kotlin.jvm.functions.Function1<Object, Object> {
}
