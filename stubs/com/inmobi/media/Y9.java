/*
 * Stand-in for the InMobi SDK internals (com.inmobi.media.Y9), which no registry here serves: a class of the SDK
 * whose steps CallbackRunnable and PurchasesListener names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.inmobi.media;

public class Y9 {
    public static void a(kotlin.jvm.functions.Function1 callback, Y9 item) {
    }

    public static void b(kotlin.jvm.functions.Function1 callback, Y9 item) {
    }

    public static void a(Y9 owner, kotlin.jvm.functions.Function1 callback, com.android.billingclient.api.BillingResult result, java.util.List purchases) {
    }

    public static void b(Y9 owner, kotlin.jvm.functions.Function1 callback, com.android.billingclient.api.BillingResult result, java.util.List purchases) {
    }
}
