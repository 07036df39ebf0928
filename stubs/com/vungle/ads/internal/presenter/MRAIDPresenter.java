/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.presenter.MRAIDPresenter), which no registry here serves: a class of the SDK
 * whose steps MraidPresenterRunnable names. The SDK's own work is not part of this build, so each step does
 * nothing.
 */
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public static void a(MRAIDPresenter presenter) {
    }

    public static void b(MRAIDPresenter presenter) {
    }

    public static void c(MRAIDPresenter presenter) {
    }
}
