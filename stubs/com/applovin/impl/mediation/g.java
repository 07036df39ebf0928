/*
 * Stand-in for the AppLovin SDK internals (com.applovin.impl.mediation.g), which no registry here serves: a class of the SDK
 * whose steps the posted task ActivityRunnable and MediationLifecycleTask names. The SDK's own work is not part of this build, so each
 * step does nothing.
 */
package com.applovin.impl.mediation;

public class g {
    public static void t(g target, android.app.Activity activity) {
    }

    public static void s(g target, android.app.Activity activity) {
    }

    public static void r(g target, android.app.Activity activity) {
    }

    public static void e(g target, android.view.ViewGroup container, androidx.lifecycle.Lifecycle lifecycle, android.app.Activity activity) {
    }

    public static void u(g target, android.view.ViewGroup container, androidx.lifecycle.Lifecycle lifecycle, android.app.Activity activity) {
    }

    // Named by MediationResponseTask.
    public static void n(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
    }

    public static void a(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
    }

    public static void l(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
    }

    public static void p(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, android.app.Activity activity) {
    }
}
