package com.zenrolio.foundation.feedback;

/**
 * Null object pattern for {@link IHapticFeedbackControl}
 * 
 */
public class NullHapticFeedbackControl implements IHapticFeedbackControl {

	/**
	 * Null object: calls are accepted and do nothing.
	 */
	@Override
	public void performFeedback() {
		// doing nothing
	}

	@Override
	public void performEffect(Class<? extends IKeyTouchedHapticEffect> hapticEffect) {
		// doing nothing
	}

}
