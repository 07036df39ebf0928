/*
 * Declares tap feedback for a view, with an overload taking a haptic duration value.
 */
package com.zenrolio.foundation.viewmanagement.framework;

import com.zenrolio.foundation.layout.IView;

public interface ITouchFeedback {
    void performFeedback(final IView caller);

    void performFeedback(final IView caller, long hapticFeedbackDuration);
}
