/*
 * A no-argument callback that, when invoked, removes the given keyboard-visibility listener from
 * the pre-draw listeners of the holder's root view tree observer and returns Unit.
 */
package com.zenrolio.foundation.android.widget.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreDrawListenerRemover implements Function0 {
    public final ActivityViewHolder $holder;
    public final KeyboardVisibilityDetector$Detector $listener;

    public PreDrawListenerRemover(ActivityViewHolder holder, KeyboardVisibilityDetector$Detector listener) {
        this.$holder = holder;
        this.$listener = listener;
    }

    @Override
    public final Object invoke() {
        this.$holder.rootView.getViewTreeObserver().removeOnPreDrawListener(this.$listener);
        return Unit.INSTANCE;
    }
}
