/*
 * Reacts to window-inset updates on the feedback fragment's root view. When the keyboard inset is
 * positive and some view inside the root holds focus, it wraps the root and the focused view in a
 * FeedbackFragment$prepareInputStage$3$1. It hands that object to BuildersKt.c with the fragment's
 * view-lifecycle scope and MainDispatcherLoader.a. As a Function3 it takes the view, the insets
 * and an InitialPadding, and it always returns Unit.a.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import com.zenrolio.androidx.widget.view.InitialPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FeedbackInsetsListener implements Function3 {
    final FeedbackFragment fragment;

    public FeedbackInsetsListener(FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object insetsArg, Object paddingArg) {
        View rootView = (View) viewArg;
        WindowInsetsCompat insets = (WindowInsetsCompat) insetsArg;
        InitialPadding initialPadding = (InitialPadding) paddingArg;
        FeedbackFragment.Companion companion = FeedbackFragment.Companion;
        // type 8 is the IME (keyboard) inset
        if (insets.d(8).d > 0) {
            View focusedView = rootView.findFocus();
            if (focusedView != null) {
                FeedbackFragment feedbackFragment = this.fragment;
                // getViewLifecycleOwner() throws while the fragment has no view, so the work is
                // skipped once that view is gone.
                if (feedbackFragment.getView() != null) {
                    LifecycleCoroutineScopeImpl scope = LifecycleOwnerKt.a(feedbackFragment.getViewLifecycleOwner());
                    BuildersKt.c(scope, MainDispatcherLoader.a, new FeedbackFragment$prepareInputStage$3$1(rootView, focusedView, null), 2);
                }
            }
        }
        return Unit.a;
    }
}
