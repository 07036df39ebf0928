/*
 * Stand-in for the Vungle SDK internals (com.vungle.ads.internal.presenter.NativeAdPresenter, not on
 * Maven Central): the presenter's dialog button handler that the shared dialog click listener calls.
 * No Vungle ad is part of this build, so the handler does nothing.
 */
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {

    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }

    // Named by DismissDispatcher.
    public static void b(NativeAdPresenter presenter, android.content.DialogInterface dialog) {
    }
}
